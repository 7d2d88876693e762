/*
 * Drives a value animation from inside a composition. animateValue keeps a result state, an
 * AnimationState, the latest spec and listener, a message channel and two effect objects in the
 * composer's remembered slots. It returns the AnimationState's animatable unless the result state
 * holds a non-null value. animateDp and animateFloat wrap the target value and pick a converter
 * and label before delegating. animateFloat also swaps the shared defaultSpring for a remembered
 * spring that carries a 0.01 visibility threshold.
 */
package unnamed;

import java.util.Map;

public abstract class AnimationHelpers {
    /**
     * Each remembered value is read in a fixed order and created on first use when the slot is
     * SlotMarkers.EMPTY. Adding, removing or reordering these reads shifts which value each read
     * gets.
     */
    public static final ReadableState animateValue(Object targetValue, ValueConverter typeConverter, Factory animationSpec, Float visibilityThreshold, String label, Composer composer, int changedFlags, int defaultsMask) {
        // Bit 8 of defaultsMask marks the threshold as defaulted, so it is dropped here. animateDp
        // passes 8, so its threshold is always null.
        if((defaultsMask & 8) != 0) {
            visibilityThreshold = null;
        }

        Object rememberedState = composer.rememberedValue();
        EmptySlot empty = SlotMarkers.EMPTY;
        if(rememberedState == empty) {
            rememberedState = StateFactory.createState(null);
            composer.updateRememberedValue(rememberedState);
        }

        ObservableState resultState = (ObservableState)rememberedState;
        Object rememberedAnimation = composer.rememberedValue();
        if(rememberedAnimation == empty) {
            rememberedAnimation = new AnimationState(targetValue, typeConverter, visibilityThreshold);
            composer.updateRememberedValue(rememberedAnimation);
        }

        AnimationState animationState = (AnimationState)rememberedAnimation;
        ObservableState listenerState = StateFactory.rememberUpdated(null, composer);
        // A spring whose own threshold differs from the given one is rebuilt with the same damping
        // ratio and stiffness but the caller's threshold. For example, threshold 0.01 against a
        // spring holding a different threshold yields a new spring. Other spec types pass through
        // unchanged.
        if(visibilityThreshold != null && animationSpec instanceof SpringConfig && !AddressUtil.areEqual(((SpringConfig)animationSpec).visibilityThreshold, visibilityThreshold)) {
            float dampingRatio = ((SpringConfig)animationSpec).dampingRatio;
            animationSpec = new SpringConfig(dampingRatio, ((SpringConfig)animationSpec).stiffness, visibilityThreshold);
        }

        ObservableState specState = StateFactory.rememberUpdated(animationSpec, composer);
        Object rememberedChannel = composer.rememberedValue();
        if(rememberedChannel == empty) {
            rememberedChannel = ChannelFactory.create(-1, 6, null);
            composer.updateRememberedValue(rememberedChannel);
        }

        MessageChannel channel = (MessageChannel)rememberedChannel;
        boolean channelChanged = composer.changedInstance(channel);
        // The send effect is rebuilt whenever the channel or target identity changes, so a new
        // target gets a fresh effect object holding it. Otherwise the stored effect is reused.
        boolean targetChanged = composer.changedInstance(targetValue);
        Object sendSlot = composer.rememberedValue();
        if(channelChanged | targetChanged || sendSlot == empty) {
            SendEffect sendEffect = new SendEffect(1, channel, targetValue);
            composer.updateRememberedValue(sendEffect);
            sendSlot = sendEffect;
        }

        ComposeUtil.pushRootValue(((ContactSource)sendSlot), composer);
        boolean effectChannelChanged = composer.changedInstance(channel);
        boolean animationChanged = composer.changedInstance(animationState);
        boolean specChanged = composer.changed(specState);
        boolean listenerChanged = composer.changed(listenerState);
        Object effectSlot = composer.rememberedValue();
        // The animate effect is rebuilt when any of its four inputs changes, so it always holds
        // the current spec and listener states.
        if(effectChannelChanged | animationChanged | specChanged | listenerChanged || effectSlot == empty) {
            AnimateEffect animateEffect = new AnimateEffect(channel, animationState, specState, listenerState, null);
            composer.updateRememberedValue(animateEffect);
            effectSlot = animateEffect;
        }

        ComposeUtil.rememberContentSlot(composer, ((EffectBlock)effectSlot), channel);
        ReadableState result = (ReadableState)resultState.getValue();
        // The result state starts as null and nothing here writes it, so the AnimationState's
        // animatable is returned unless another state has been stored in it.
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

    public static final ReadableState animateDp(float targetValue, SpringConfig animationSpec, Composer composer) {
        return AnimationHelpers.animateValue(new DpValue(targetValue), AnimationSpecs.dpConverter, animationSpec, null, "DpAnimation", composer, 0, 8);
    }

    public static final ReadableState animateFloat(float targetValue, SpringConfig animationSpec, Composer composer) {
        Float threshold = 0.01f;
        // This is an identity comparison: only the shared default spring instance is replaced, and
        // a separately built spec is used as passed.
        if(animationSpec == AnimationHelpers.defaultSpring) {
            // The two branches use distinct group keys, so each branch keeps its own slot layout
            // for the remembered spec.
            composer.startGroup(1144089983);
            boolean changed = composer.changed(0.01f);
            Object spec = composer.rememberedValue();
            if(changed || spec == SlotMarkers.EMPTY) {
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

        return AnimationHelpers.animateValue(targetValue, AnimationSpecs.floatConverter, animationSpec, threshold, "FloatAnimation", composer, 0, 0);
    }
}
