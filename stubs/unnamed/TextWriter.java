// Stands in for a Compose text sink that takes one string (the text-input session's commit).
package unnamed;

public interface TextWriter {
    void write(String text);
}
