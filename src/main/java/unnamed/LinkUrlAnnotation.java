/*
 * Value object for a URL link annotation with an optional style and listener. Equality and hashing
 * cover all three fields, while toString shows only the url.
 */
package unnamed;

public final class LinkUrlAnnotation extends LinkAnnotationBase {
   public final String url;
   public final LinkStyles style;
   public final LinkListener urlSpanCache;

   public LinkUrlAnnotation(String url, LinkStyles style, LinkListener urlSpanCache) {
      this.url = url;
      this.style = style;
      this.urlSpanCache = urlSpanCache;
   }

   @Override
   public final LinkListener getPlacement() {
      return this.urlSpanCache;
   }

   @Override
   public final LinkStyles getStyle() {
      return this.style;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof LinkUrlAnnotation)) {
         return false;
      } else {
         LinkUrlAnnotation that = (LinkUrlAnnotation)other;
         // Fields are compared in the order url, style, listener through AddressUtil.areEqual,
         // stopping at the first mismatch.
         if(!AddressUtil.areEqual(this.url, that.url)) {
            return false;
         } else if(!AddressUtil.areEqual(this.style, that.style)) {
            return false;
         } else {
            return AddressUtil.areEqual(this.urlSpanCache, that.urlSpanCache);
         }
      }
   }

   @Override
   public final int hashCode() {
      // url is dereferenced directly, so a null url makes hashCode throw, while a null style or
      // listener contributes 0. With url hash h and both others null, the result is (31h + 0) * 31
      // + 0 = 961h.
      int urlHash = this.url.hashCode() * 31;
      LinkStyles styleValue = this.style;
      int listenerHash = 0;
      int partial;
      if(styleValue != null) {
         partial = styleValue.hashCode();
      } else {
         partial = 0;
      }

      partial = (urlHash + partial) * 31;
      LinkListener listener = this.urlSpanCache;
      if(listener != null) {
         listenerHash = listener.hashCode();
      }

      return partial + listenerHash;
   }

   @Override
   public final String toString() {
      return "LinkAnnotation.Url(url=" + this.url + ")";
   }
}
