package unnamed;

import java.util.Map;

public abstract class AnimationHelpers {
    /**
     * Each remembered value is read in a fixed order and created on first use when the slot is
     * SlotDefaults.EMPTY. Adding, removing or reordering these reads shifts which value each read
     * gets.
     */
    public static final ReadableState animateValue(Object targetValue, ValueConverter typeConverter, Factory animationSpec, Float visibilityThreshold, String label, ComposeScope composer, int changedFlags, int defaultsMask) {
        // Bit 8 of defaultsMask marks the threshold as not supplied, and it is treated as null.
        // animateDp passes 8.
        if((defaultsMask & 8) != 0) {
            visibilityThreshold = null;
        }

        Object object = composer.rememberedValue();
        EmptySlot empty = SlotDefaults.EMPTY;
        if(object == empty) {
            object = StateFactory.createState(null);
            composer.updateRememberedValue(object);
        }

        MutableValue mutableState = (MutableValue)object;
        Object object1 = composer.rememberedValue();
        if(object1 == empty) {
            object1 = new AnimationState(targetValue, typeConverter, visibilityThreshold);
            composer.updateRememberedValue(object1);
        }

        AnimationState animationState = (AnimationState)object1;
        MutableValue mutableState1 = StateFactory.rememberUpdated(null, composer);
        // A spring whose threshold differs from the requested one is rebuilt with the requested
        // threshold. Its damping ratio and stiffness are kept.
        if(visibilityThreshold != null && animationSpec instanceof SpringConfig && !AddressUtil.areEqual(((SpringConfig)animationSpec).visibilityThreshold, visibilityThreshold)) {
            float dampingRatio = ((SpringConfig)animationSpec).dampingRatio;
            animationSpec = new SpringConfig(dampingRatio, ((SpringConfig)animationSpec).stiffness, visibilityThreshold);
        }

        MutableValue mutableState2 = StateFactory.rememberUpdated(animationSpec, composer);
        Object object2 = composer.rememberedValue();
        if(object2 == empty) {
            object2 = ChannelFactory.create(-1, 6, null);
            composer.updateRememberedValue(object2);
        }

        MessageChannel channel = (MessageChannel)object2;
        boolean changedAND = composer.changedInstance(channel);
        boolean changedAND1 = composer.changedInstance(targetValue);
        Object object3 = composer.rememberedValue();
        // A new send effect is stored when the channel or target changes, so each new target value
        // is pushed into the channel.
        if(changedAND | changedAND1 || object3 == empty) {
            SendEffect sendEffect = new SendEffect(1, channel, targetValue);
            composer.updateRememberedValue(sendEffect);
            object3 = sendEffect;
        }

        ComposeUtil.pushRootValue(((ContactSource)object3), composer);
        boolean changed20 = composer.changedInstance(channel);
        boolean changed21 = composer.changedInstance(animationState);
        boolean changed22 = composer.changed(mutableState2);
        boolean changedAND2 = composer.changed(mutableState1);
        Object object4 = composer.rememberedValue();
        // The animation effect is rebuilt whenever the channel, the holder or either tracked state
        // changes.
        if(changed20 | changed21 | changed22 | changedAND2 || object4 == empty) {
            AnimateEffect animateEffect = new AnimateEffect(channel, animationState, mutableState2, mutableState1, null);
            composer.updateRememberedValue(animateEffect);
            object4 = animateEffect;
        }

        ComposeUtil.rememberContentSlot(composer, ((EffectBlock)object4), channel);
        ReadableState result = (ReadableState)mutableState.getValue();
        // Returns the stored state once it is set, and until then the holder's animatable.
        return result == null ? animationState.animatable : result;
    }

    public static final SpringConfig defaultSpring;

    static {
        defaultSpring = AnimationSpecs.createSpec(0.0f, 0.0f, null, 7);
        Map defaults = ConverterMaps.defaults;
        AnimationSpecs.createSpec(0.0f, 0.0f, new DpValue(0.4f), 3);
        Float.floatToRawIntBits(1.0f);
        Float.floatToRawIntBits(1.0f);
        Float.floatToRawIntBits(1.0f);
        Float.floatToRawIntBits(1.0f);
    }

    public static final ReadableState animateDp(float targetValue, SpringConfig animationSpec, ComposeScope composer) {
        Float threshold = null;
        DpValue dpValue = new DpValue(targetValue);
        ReadableState result = AnimationHelpers.animateValue(dpValue, AnimationSpecs.dpConverter, animationSpec, threshold, "DpAnimation", composer, 0, 8);
        return result;
    }

    public static final ReadableState animateFloat(float targetValue, SpringConfig animationSpec, ComposeScope composer) {
        Float threshold = 0.01f;
        // Only the shared default spring is swapped for one carrying the 0.01 threshold,
        // remembered across calls. Each branch runs in its own group so switching branches keeps
        // their slots apart.
        if(animationSpec == AnimationHelpers.defaultSpring) {
            composer.startGroup(1144089983);
            boolean changed = composer.changedValue(0.01f);
            Object spec = composer.rememberedValue();
            if(changed || spec == SlotDefaults.EMPTY) {
                spec = AnimationSpecs.createSpec(0.0f, 0.0f, threshold, 3);
                composer.updateRememberedValue(spec);
            }

            animationSpec = (SpringConfig)spec;
            composer.endGroup(false);
        }
        else {
            composer.startGroup(1144199909);
            composer.endGroup(false);
        }

        ReadableState result = AnimationHelpers.animateValue(targetValue, AnimationSpecs.floatConverter, animationSpec, threshold, "FloatAnimation", composer, 0, 0);
        return result;
    }
}
