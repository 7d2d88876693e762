/*
 * Draws the onboarding flow as composable functions that all report to one Composer.
 * onboardingContent keeps a remembered page index and a remembered screen state. When the screen
 * state is an import, restore, identity, scan or settings state it shows that sub-screen.
 * Otherwise it draws the paged flow: an animated content area, a row of seven indicator dots, and
 * back, skip and next buttons. The page functions below each draw a single page; setupPage also
 * creates an identity through a remembered action, and languagePage marks the chosen language.
 * Every function reads its remembered slots in a fixed order, and on exit it hands its restart
 * scope a block holding the same arguments and the caller's original changed bits.
 */
package unnamed;

import com.welderen.app.R;

import java.util.List;

/**
 * Has no instance members, only static fields and static composables, so it serves purely as a
 * holder for them.
 */
public abstract class OnboardingScreens {

    /**
     * Code and label pairs for the language picker, and their order is the order of the rows.
     * languagePage compares the selected code against each first element, and its fallback "en"
     * matches the first entry.
     */
    public static final List languages = ChatUtils.listOfArray(new OrderedPair[]{new OrderedPair("en", "English"), new OrderedPair("es", "Español"), new OrderedPair("de", "Deutsch"), new OrderedPair("fr", "Français"), new OrderedPair("pt", "Português"), new OrderedPair("it", "Italiano"), new OrderedPair("zh", "中文"), new OrderedPair("ja", "日本語"), new OrderedPair("ru", "Русский")});

    /**
     * Entry composable for onboarding. It keeps two remembered states: pageState, an Int starting
     * at 0, and screenState, starting at MainState. If screenState holds one of five sub-screen
     * states, the matching branch draws that screen and returns early, having ended the restart
     * group itself. If it holds MainState, the paged flow is drawn and control reaches the shared
     * tail at the bottom. Any other OnboardingState type goes to the exception helper.
     */
    public static final void onboardingContent(WeldeRenController controller, Composer composer, int changed) {
        // Calling getClass on a null controller throws NullPointerException before any composer
        // group is opened, so a null argument cannot leave a group half-started.
        controller.getClass();
        // Every path out of this method must end this restart group. Each sub-screen branch does
        // so before its own return, and the MainState and skip paths share the call at the bottom.
        composer.startRestartGroup(1122988950);
        int dirty;
        // Bits 1–2 of changed carry the caller's knowledge of whether controller changed. When both are
        // 0 the caller gave no answer, so the composer is asked here: 4 means changed, 2 means the
        // same. Any value the caller did supply is kept as given.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(controller) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The body runs unless controller's slot reads 2 (same) with bit 0 clear. Example: changed
        // = 0 and an unchanged controller give dirty = 2, so (dirty & 3) == 2 and the composer is
        // allowed to skip.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // The first remembered slot is the page index. The slots are matched by position, so
            // the reads of page, then screen, then the later ones must keep this order on every
            // composition.
            Object page = composer.rememberedValue();
            EmptySlot empty = SlotMarkers.EMPTY;
            if (page == empty) {
                // The page index starts at 0 on first composition, which is where the back button
                // is hidden.
                page = States.mutableStateOf(0);
                composer.updateRememberedValue(page);
            }
            MutableState pageState = (MutableState) page;
            // The second slot holds the screen state, seeded with the MainState singleton so the
            // first composition draws the paged flow.
            Object screen = composer.rememberedValue();
            MainState mainState = MainState.INSTANCE;
            if (screen == empty) {
                screen = States.mutableStateOf(mainState);
                composer.updateRememberedValue(screen);
            }
            MutableState screenState = (MutableState) screen;
            // Collecting identity as state makes a new identity value recompose this function.
            // That matters for the IdentityState branch and for canContinue on page 3.
            ReadableState identity = States.collectAsState(controller.identity, composer);
            // Dispatch is by runtime type of the current screen state, checked in a fixed order.
            // Only the first matching branch is drawn.
            OnboardingState value = (OnboardingState) screenState.getValue();
            // In each sub-screen branch, the back and done callbacks capture only screenState,
            // which is itself remembered. So they are built once when their slot is empty and
            // reused afterwards.
            if (value instanceof ImportState) {
                composer.startReplaceGroup(1463894897);
                Object onBack = composer.rememberedValue();
                if (onBack == empty) {
                    onBack = new StateUpdateAction(screenState, 7);
                    composer.updateRememberedValue(onBack);
                }
                // The back handler is given a remembered StateUpdateAction on screenState, so a
                // system back press runs that action instead of leaving the screen.
                InputWidgets.backHandler(false, (UnitCallback) onBack, composer, 48, 1);
                Object onDone = composer.rememberedValue();
                if (onDone == empty) {
                    onDone = new StateUpdateAction(screenState, 8);
                    composer.updateRememberedValue(onDone);
                }
                // The low byte passes controller's own change bits into the callee's first slot.
                // The 0x30 fills the second slot, which holds the remembered callback.
                AppHelpers.importScreen(controller, (UnitCallback) onDone, composer, dirty & 0xe | 0x30);
                // The replace group is closed before the restart group; reversing the two would
                // leave the group stack unbalanced.
                composer.end(false);
                RestartScope scope = composer.endRestartGroup();
                if (scope != null) {
                    // The restart block keeps the original changed, not dirty, so a restart recomputes
                    // the change bits from scratch.
                    scope.block = new OnboardingRestarter(controller, changed, 1);
                }
                return;
            }
            // Same shape as the import branch, with its own group key and StateUpdateAction codes.
            // The restart block's last argument is 2 here.
            if (value instanceof RestoreState) {
                composer.startReplaceGroup(1464084462);
                Object onBack = composer.rememberedValue();
                if (onBack == empty) {
                    onBack = new StateUpdateAction(screenState, 9);
                    composer.updateRememberedValue(onBack);
                }
                InputWidgets.backHandler(false, (UnitCallback) onBack, composer, 48, 1);
                Object onDone = composer.rememberedValue();
                if (onDone == empty) {
                    onDone = new StateUpdateAction(screenState, 10);
                    composer.updateRememberedValue(onDone);
                }
                Widgets.restoreScreen(controller, (UnitCallback) onDone, composer, dirty & 0xe | 0x30);
                composer.end(false);
                RestartScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new OnboardingRestarter(controller, changed, 2);
                }
                return;
            }
            // The identity branch draws its screen only when an identity exists. The two inner
            // groups use neighbouring keys, so the composer never confuses the drawn and the empty
            // case.
            if (value instanceof IdentityState) {
                composer.startReplaceGroup(1464278088);
                Object onBack = composer.rememberedValue();
                if (onBack == empty) {
                    onBack = new StateUpdateAction(screenState, 11);
                    composer.updateRememberedValue(onBack);
                }
                InputWidgets.backHandler(false, (UnitCallback) onBack, composer, 48, 1);
                // Read from the collected state, so a later identity update recomposes into the
                // non-null group.
                Identity identityRecord = (Identity) identity.getValue();
                UnitValue shown;
                if (identityRecord == null) {
                    composer.startReplaceGroup(1464351433);
                    composer.end(false);
                    // shown stays null only on this path and is tested just below.
                    shown = null;
                } else {
                    composer.startReplaceGroup(1464351434);
                    Object onDone = composer.rememberedValue();
                    if (onDone == empty) {
                        onDone = new StateUpdateAction(screenState, 12);
                        composer.updateRememberedValue(onDone);
                    }
                    // The flag 48 covers the callback's slot. The identity record's slot is left
                    // at 0, so identityScreen checks it itself.
                    Widgets.identityScreen(identityRecord, (UnitCallback) onDone, composer, 48);
                    composer.end(false);
                    shown = UnitValue.INSTANCE;
                }
                // Without an identity there is nothing to show, so go back to the main flow
                if (shown == null) {
                    // Written during composition. Because screenState is a mutable state, the next
                    // composition finds MainState and takes the paged path. Until then, this pass
                    // ends with only the back handler drawn.
                    screenState.setValue(mainState);
                }
                composer.end(false);
                RestartScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new OnboardingRestarter(controller, changed, 3);
                }
                return;
            }
            // Scan sub-screen. Note the back action here uses code 14 and done uses 13, the
            // reverse order of the codes in the other branches.
            if (value instanceof ScanState) {
                composer.startReplaceGroup(1464538085);
                Object onBack = composer.rememberedValue();
                if (onBack == empty) {
                    onBack = new StateUpdateAction(screenState, 14);
                    composer.updateRememberedValue(onBack);
                }
                InputWidgets.backHandler(false, (UnitCallback) onBack, composer, 48, 1);
                Object onDone = composer.rememberedValue();
                if (onDone == empty) {
                    onDone = new StateUpdateAction(screenState, 13);
                    composer.updateRememberedValue(onDone);
                }
                ScanScreens.scanScreen(controller, (UnitCallback) onDone, composer, dirty & 0xe | 0x30);
                composer.end(false);
                RestartScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new OnboardingRestarter(controller, changed, 4);
                }
                return;
            }
            // Settings sub-screen, drawn with the literal true as its third argument.
            if (value instanceof SettingsState) {
                composer.startReplaceGroup(1464737880);
                Object onBack = composer.rememberedValue();
                if (onBack == empty) {
                    onBack = new StateUpdateAction(screenState, 20);
                    composer.updateRememberedValue(onBack);
                }
                InputWidgets.backHandler(false, (UnitCallback) onBack, composer, 48, 1);
                Object onDone = composer.rememberedValue();
                if (onDone == empty) {
                    onDone = new StateUpdateAction(screenState, 21);
                    composer.updateRememberedValue(onDone);
                }
                // 0x1b0 is 0x30 | 0x180, which fills the slots for the remembered callback and the
                // literal true. The low bits again carry controller's change bits.
                SettingsScreens.settingsScreen(controller, (UnitCallback) onDone, true, composer, dirty & 0xe | 0x1b0, 0);
                composer.end(false);
                RestartScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.block = new OnboardingRestarter(controller, changed, 5);
                }
                return;
            }
            // Reached only for an OnboardingState that is none of the five sub-screen types and
            // not MainState. An empty replace group is emitted first so the group structure
            // matches before the exception helper is called.
            if (!(value instanceof MainState)) {
                composer.startReplaceGroup(1155600472);
                composer.end(false);
                ExceptionFactory.throwDefaultException();
                return;
            }
            // An empty replace group keeps this position in the slot table distinct from the
            // sub-screen branches, which use other keys.
            composer.startReplaceGroup(1155634938);
            composer.end(false);
            // Continuing is blocked only on page 3 while there is no identity. Example: page 3
            // with identity null gives false and the next button is disabled; page 3 with an
            // identity, or any other page, gives true.
            boolean canContinue = ((Number) pageState.getValue()).intValue() != 3 || identity.getValue() != null;
            // The skip button appears only on pages 4 and 5.
            boolean showSkip = ((Number) pageState.getValue()).intValue() == 4 || ((Number) pageState.getValue()).intValue() == 5;
            FillModifier fillMaxSize = Sizes.fillMaxSize;
            VerticalArrangement arrangement = ChatUtils.ARRANGE_TOP;
            HorizontalAlignment start = Alignments.start;
            // Outer column for the whole flow: the content area on top and the footer below.
            ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(arrangement, start, composer, 0);
            // The compound key hash is taken before the node starts. It is written to the node
            // only when the node is inserted.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier modifier = Materializer.materializeModifier(composer, fillMaxSize);
            UiNode.companion.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            // Node creation pattern used throughout: on first insertion a new node is built,
            // otherwise the existing one is reused. Then each setter writes only when its value
            // differs, and the key hash and init run only once.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            TextHelper.updateIfChanged(composer, NodeSetters.setMeasurePolicy, measurePolicy);
            TextHelper.updateIfChanged(composer, NodeSetters.setLocalMap, localMap);
            TextHelper.sideEffectIfInserting(composer, keyHash, NodeSetters.setKeyHash);
            TextHelper.sideEffectOnce(composer, NodeSetters.initNode);
            TextHelper.updateIfChanged(composer, NodeSetters.setModifier, modifier);
            // The page index, boxed below, is the key for animatedContent, so changing it swaps
            // the content with a transition.
            int currentPage = ((Number) pageState.getValue()).intValue();
            WeightModifier weight = new WeightModifier(1.0F, true);
            Integer pageKey = currentPage;
            Object transition = composer.rememberedValue();
            if (transition == empty) {
                // The transition spec is remembered so the same instance is passed on every
                // composition.
                transition = new TransitionSpec(8);
                composer.updateRememberedValue(transition);
            }
            // Content area. It takes weight 1 so it fills the space above the footer, and its
            // content lambda captures controller and screenState so pages can switch to
            // sub-screens. A new PageContent is created each composition, and composableLambda
            // with a fixed key wraps it so the lambda is tied to a stable group.
            LayoutHelpers.animatedContent(pageKey, weight, (Callback) transition, null, "onboarding", null, AppHelpers.composableLambda(-776973226, new PageContent(controller, screenState, 2), composer), composer, 1597824);
            EmptyModifier base = EmptyModifier.INSTANCE;
            // Footer: the dots row, a 14 gap, then the buttons row, with the paddings given here
            // applied around it.
            Modifier footerModifier = LayoutHelpers.padding(LayoutHelpers.paddingSymmetric(base, 28.0F, 0.0F, 2), 0.0F, 8.0F, 0.0F, 20.0F, 5);
            ColumnMeasurePolicy footerPolicy = ColumnLayout.measurePolicy(arrangement, start, composer, 0);
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap2 = composer.currentCompositionLocalMap();
            Modifier modifier2 = Materializer.materializeModifier(composer, footerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            TextHelper.updateIfChanged(composer, NodeSetters.setMeasurePolicy, footerPolicy);
            TextHelper.updateIfChanged(composer, NodeSetters.setLocalMap, localMap2);
            // Combines writing the key hash on insert with the one-time init, the same two steps
            // done separately for the outer column above.
            NodeHelpers.setKeyHashAndInit(keyHash2, composer, NodeSetters.setKeyHash, composer, NodeSetters.initNode);
            TextHelper.updateIfChanged(composer, NodeSetters.setModifier, modifier2);
            // Dots are spaced 7 apart.
            SpacedBy dotSpacing = new SpacedBy(7.0F, new PlacementMode(1));
            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
            // The dots row is centred horizontally inside the footer column.
            HorizontalAlignModifier centered = new HorizontalAlignModifier(centerHorizontally);
            RowMeasurePolicy dotsPolicy = RowLayout.measurePolicy(dotSpacing, Alignments.top, composer, 6);
            int keyHash3 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap3 = composer.currentCompositionLocalMap();
            Modifier modifier3 = Materializer.materializeModifier(composer, centered);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            TextHelper.updateIfChanged(composer, NodeSetters.setMeasurePolicy, dotsPolicy);
            TextHelper.updateIfChanged(composer, NodeSetters.setLocalMap, localMap3);
            NodeHelpers.setKeyHashAndInit(keyHash3, composer, NodeSetters.setKeyHash, composer, NodeSetters.initNode);
            TextHelper.updateIfChanged(composer, NodeSetters.setModifier, modifier3);
            composer.startReplaceGroup(436242411);
            // Page indicator: the current page's dot is drawn wider and in the accent color
            for (int index = 0; index < 7; index++) {
                // pageState is read on each pass of the loop. Example: on page 2, dot 2 is 7 high
                // and 22 wide and the other six are 7 by 7.
                Modifier dot = Sizes.width(Sizes.height(base, 7.0F), index == ((Number) pageState.getValue()).intValue() ? 22.0F : 7.0F);
                long color;
                // The inactive branch opens a group before consuming the theme colours, so the
                // consume call sits in its own group. The accent branch has an empty group with a
                // different key.
                if (index == ((Number) pageState.getValue()).intValue()) {
                    composer.startReplaceGroup(436251436);
                    composer.end(false);
                    color = Palette.accent;
                } else {
                    composer.startReplaceGroup(436252660);
                    color = ((ThemeColors) composer.consume(ColorLocals.LOCAL)).inactive;
                    composer.end(false);
                }
                // With a corner radius of 4 on a height of 7, each dot is drawn as a rounded pill.
                Boxes.box(Backgrounds.background(dot, color, Shapes.roundedCorner(4.0F)), composer, 0);
            }
            // end(false) closes the loop's replace group, and end(true) closes the dots row node.
            composer.end(false);
            composer.end(true);
            Spacing.space(composer, Sizes.height(base, 14.0F));
            // Buttons row: back (or a placeholder), a weighted spacer, optional skip, then next.
            RowMeasurePolicy buttonsPolicy = RowLayout.measurePolicy(ChatUtils.ARRANGE_START, Alignments.centerVertically, composer, 48);
            int keyHash4 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap4 = composer.currentCompositionLocalMap();
            Modifier modifier4 = Materializer.materializeModifier(composer, base);
            UiNode.companion.getClass();
            NodeConstructor rowConstructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(rowConstructor);
            } else {
                composer.useNode();
            }
            TextHelper.updateIfChanged(composer, NodeSetters.setMeasurePolicy, buttonsPolicy);
            TextHelper.updateIfChanged(composer, NodeSetters.setLocalMap, localMap4);
            TextHelper.sideEffectIfInserting(composer, keyHash4, NodeSetters.setKeyHash);
            TextHelper.sideEffectOnce(composer, NodeSetters.initNode);
            TextHelper.updateIfChanged(composer, NodeSetters.setModifier, modifier4);
            // Back is offered only after the first page. On page 0 a 44-wide space takes its
            // place.
            if (((Number) pageState.getValue()).intValue() > 0) {
                composer.startReplaceGroup(-1994450919);
                Object onBack = composer.rememberedValue();
                if (onBack == empty) {
                    // The action captures only the remembered pageState, so it is built once.
                    onBack = new StateUpdateAction(pageState, 22);
                    composer.updateRememberedValue(onBack);
                }
                Widgets.textButton((UnitCallback) onBack, null, false, null, null, null, OnboardingLabels.backLabel, composer, 805306374, 510);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1994233330);
                Spacing.space(composer, Sizes.width(base, 44.0F));
                composer.end(false);
            }
            // The weight-1 spacer pushes skip and next to the end of the row.
            Spacing.space(composer, new WeightModifier(1.0F, true));
            // Both branches open a replace group with different keys and share the end call below.
            if (showSkip) {
                composer.startReplaceGroup(-1994082608);
                Object onSkip = composer.rememberedValue();
                if (onSkip == empty) {
                    onSkip = new StateUpdateAction(pageState, 23);
                    composer.updateRememberedValue(onSkip);
                }
                Widgets.textButton((UnitCallback) onSkip, null, false, null, null, null, OnboardingLabels.skipLabel, composer, 805306374, 510);
                Spacing.space(composer, Sizes.width(base, 8.0F));
            } else {
                composer.startReplaceGroup(-2001837165);
            }
            composer.end(false);
            // NextAction captures controller, so it is rebuilt whenever the controller instance
            // changes and otherwise reused from its slot.
            boolean controllerChanged = composer.changedInstance(controller);
            Object onNext = composer.rememberedValue();
            if (controllerChanged || onNext == empty) {
                onNext = new NextAction(controller, pageState, 0);
                composer.updateRememberedValue(onNext);
            }
            // The enabled argument is canContinue. The label is a composable lambda over
            // pageState, so it can change with the page.
            Widgets.filledButton((UnitCallback) onNext, null, canContinue, null, null, null, null, null, AppHelpers.composableLambda(-1058074113, new StateLabel(pageState, 5), composer), composer, 805306368, 506);
            // Closes, in order, the buttons row, the footer column and the outer column, the
            // reverse of their opening.
            composer.end(true);
            composer.end(true);
            composer.end(true);
        } else {
            // Skipping leaves every child group and remembered value as it was.
            composer.skipToGroupEnd();
        }
        // Reached by the MainState path and by the skip path.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block gets the caller's changed, not dirty. A restart then rederives
            // controller's bits as on a normal call.
            scope.block = new OnboardingRestarter(controller, changed, 0);
        }
    }

    /**
     * Welcome page. It takes no parameters, so it is skipped only when changed is 0.
     */
    public static final void welcomePage(int changed, Composer composer) {
        composer.startRestartGroup(-405599671);
        // Bit 0 of changed is passed as the first argument. With no parameters, the only way to
        // skip is changed == 0.
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            FillModifier fillMaxSize = Sizes.fillMaxSize;
            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
            // The content column is centred on both axes.
            ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(ChatUtils.ARRANGE_CENTER, centerHorizontally, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier modifier = Materializer.materializeModifier(composer, fillMaxSize);
            UiNode.companion.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            TextHelper.updateIfChanged(composer, NodeSetters.setMeasurePolicy, measurePolicy);
            TextHelper.updateIfChanged(composer, NodeSetters.setLocalMap, localMap);
            TextHelper.sideEffectIfInserting(composer, keyHash, NodeSetters.setKeyHash);
            TextHelper.sideEffectOnce(composer, NodeSetters.initNode);
            TextHelper.updateIfChanged(composer, NodeSetters.setModifier, modifier);
            ImageVector icon = OnboardingLabels.relayIcon();
            long accent = Palette.accent;
            EmptyModifier base = EmptyModifier.INSTANCE;
            // The 76-size relay icon in the accent colour. The 3504 flag (0xdb0) fills the slots
            // after the icon's own.
            IconView.render(icon, null, Sizes.size(base, 76.0F), accent, composer, 3504, 0);
            Spacing.space(composer, Sizes.height(base, 18.0F));
            CompositionLocalKey typographyKey = TypographyLocals.LOCAL;
            TextStyleSpec displayStyle = ((TypographySet) composer.consume(typographyKey)).displayStyle;
            // The app name is a literal here, not a string resource, so it is not translated.
            TextView.show("WeldeRen", null, 0L, 0L, FontWeights.bold, null, 0L, null, 0L, 0, false, 0, 0, displayStyle, composer, 1572870, 0, 131006);
            // Fetches the tagline text through StringHelpers, with the base modifier and the value
            // 10 passed along.
            String tagline = StringHelpers.spacedString(base, 10.0F, composer, R.string.onb_tagline, composer);
            TextStyleSpec bodyLargeStyle = ((TypographySet) composer.consume(typographyKey)).bodyLargeStyle;
            // The tagline uses the secondary text colour from the current theme.
            TextView.show(tagline, null, ((ThemeColors) composer.consume(ColorLocals.LOCAL)).secondaryText, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, bodyLargeStyle, composer, 0, 0, 130042);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Keeps the caller's changed so a restart makes the same skip decision.
            scope.block = new SimpleRestarter(changed, 19);
        }
    }

    /**
     * Page listing three features under a title and body. The outer column spaces its children by
     * 22, and the title and body are wrapped in their own column so that spacing falls between the
     * header and the features, not between title and body.
     */
    public static final void howItWorksPage(int changed, Composer composer) {
        composer.startRestartGroup(2099241322);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            // Only the 40 value of the padding is non-zero.
            Modifier padded = LayoutHelpers.padding(Sizes.fillMaxSize, 0.0F, 40.0F, 0.0F, 0.0F, 13);
            SpacedBy spacing = new SpacedBy(22.0F, new PlacementMode(1));
            HorizontalAlignment start = Alignments.start;
            ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(spacing, start, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier modifier = Materializer.materializeModifier(composer, padded);
            UiNode.companion.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            TextHelper.updateIfChanged(composer, NodeSetters.setMeasurePolicy, measurePolicy);
            TextHelper.updateIfChanged(composer, NodeSetters.setLocalMap, localMap);
            TextHelper.sideEffectIfInserting(composer, keyHash, NodeSetters.setKeyHash);
            TextHelper.sideEffectOnce(composer, NodeSetters.initNode);
            TextHelper.updateIfChanged(composer, NodeSetters.setModifier, modifier);
            // Header column. It uses top arrangement with no spacing, so the title and body sit
            // together.
            ColumnMeasurePolicy headerPolicy = ColumnLayout.measurePolicy(ChatUtils.ARRANGE_TOP, start, composer, 0);
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap2 = composer.currentCompositionLocalMap();
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier modifier2 = Materializer.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            TextHelper.updateIfChanged(composer, NodeSetters.setMeasurePolicy, headerPolicy);
            TextHelper.updateIfChanged(composer, NodeSetters.setLocalMap, localMap2);
            NodeHelpers.setKeyHashAndInit(keyHash2, composer, NodeSetters.setKeyHash, composer, NodeSetters.initNode);
            TextHelper.updateIfChanged(composer, NodeSetters.setModifier, modifier2);
            String title = StringResources.stringResource(R.string.onb_how_title, composer);
            CompositionLocalKey typographyKey = TypographyLocals.LOCAL;
            TextStyleSpec headlineStyle = ((TypographySet) composer.consume(typographyKey)).headlineStyle;
            // The title is bold in the headline style.
            TextView.show(title, null, 0L, 0L, FontWeights.bold, null, 0L, null, 0L, 0, false, 0, 0, headlineStyle, composer, 1572864, 0, 131006);
            String body = StringHelpers.spacedString(base, 6.0F, composer, R.string.onb_how_body, composer);
            TextStyleSpec bodyStyle = ((TypographySet) composer.consume(typographyKey)).bodyStyle;
            TextView.show(body, null, ((ThemeColors) composer.consume(ColorLocals.LOCAL)).secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
            // Closes the header column before the feature rows are added to the outer column.
            composer.end(true);
            // Each featureItem gets changed 0, so it works out all three argument slots through
            // the composer itself.
            featureItem(LayoutHelpers.lockIcon(), StringResources.stringResource(R.string.onb_e2e_title, composer), StringResources.stringResource(R.string.onb_e2e_body, composer), composer, 0);
            featureItem(AppHelpers.pairIcon(), StringResources.stringResource(R.string.onb_pair_title, composer), StringResources.stringResource(R.string.onb_pair_body, composer), composer, 0);
            featureItem(OnboardingLabels.relayIcon(), StringResources.stringResource(R.string.onb_relay_title, composer), StringResources.stringResource(R.string.onb_relay_body, composer), composer, 0);
            // Closes the outer column.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block holds changed and the value 20.
            scope.block = new SimpleRestarter(changed, 20);
        }
    }

    /**
     * One feature row: a 28-size accent icon, a 14 gap, then a column with a semibold title and a
     * body in the secondary colour. The row is top-aligned.
     */
    public static final void featureItem(ImageVector icon, String title, String body, Composer composer, int changed) {
        composer.startRestartGroup(1358395293);
        // Each argument has its own 3-bit change slot. icon uses bits 1–3 (4 changed, 2
        // same), title uses bits 4–6 (32 or 16) and body uses bits 7–9 (256 or 128). The caller's changed bits
        // is OR-ed in as it stands.
        int dirty = changed | (composer.changed(icon) ? 4 : 2) | (composer.changed(title) ? 32 : 16) | (composer.changed(body) ? 256 : 128);
        // 0x93 keeps bit 0 plus the low bit of each slot, and 146 is 2|16|128, all three "same".
        // Example: a changed icon sets 4 instead of 2 in slot 1. So dirty & 0x93 lacks the 2, is
        // not 146, and the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            VerticalAlignment top = Alignments.top;
            // A top-aligned row, so the icon lines up with the first line of the title.
            RowMeasurePolicy measurePolicy = RowLayout.measurePolicy(ChatUtils.ARRANGE_START, top, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            EmptyModifier base = EmptyModifier.INSTANCE;
            Modifier modifier = Materializer.materializeModifier(composer, base);
            UiNode.companion.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            TextHelper.updateIfChanged(composer, NodeSetters.setMeasurePolicy, measurePolicy);
            TextHelper.updateIfChanged(composer, NodeSetters.setLocalMap, localMap);
            TextHelper.sideEffectIfInserting(composer, keyHash, NodeSetters.setKeyHash);
            TextHelper.sideEffectOnce(composer, NodeSetters.initNode);
            TextHelper.updateIfChanged(composer, NodeSetters.setModifier, modifier);
            long accent = Palette.accent;
            // The icon parameter's change bits pass through as IconView.render's first slot.
            IconView.render(icon, null, Sizes.size(base, 28.0F), accent, composer, dirty & 0xe | 0xdb0, 0);
            // Horizontal gap between the icon and the text column.
            Spacing.space(composer, Sizes.width(base, 14.0F));
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(ChatUtils.ARRANGE_TOP, Alignments.start, composer, 0);
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap2 = composer.currentCompositionLocalMap();
            Modifier modifier2 = Materializer.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            TextHelper.updateIfChanged(composer, NodeSetters.setMeasurePolicy, columnPolicy);
            TextHelper.updateIfChanged(composer, NodeSetters.setLocalMap, localMap2);
            NodeHelpers.setKeyHashAndInit(keyHash2, composer, NodeSetters.setKeyHash, composer, NodeSetters.initNode);
            TextHelper.updateIfChanged(composer, NodeSetters.setModifier, modifier2);
            CompositionLocalKey typographyKey = TypographyLocals.LOCAL;
            TextStyleSpec titleStyle = ((TypographySet) composer.consume(typographyKey)).bodyLargeStyle;
            // This shifts title's slot down to the first slot of TextView.show. A changed title gives
            // 32, and 32 >> 3 & 0xe = 4.
            TextView.show(title, null, 0L, 0L, FontWeights.semiBold, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, dirty >> 3 & 0xe | 0x180000, 0, 131006);
            // A small gap of 3 between title and body.
            Spacing.space(composer, Sizes.height(base, 3.0F));
            TextStyleSpec bodyStyle = ((TypographySet) composer.consume(typographyKey)).bodyStyle;
            // The same shift for body: a changed body gives 256, and 256 >> 6 & 0xe = 4.
            TextView.show(body, null, ((ThemeColors) composer.consume(ColorLocals.LOCAL)).secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, dirty >> 6 & 0xe, 0, 131066);
            // Closes the text column and then the row.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block holds the three arguments and the caller's original changed.
            scope.block = new FeatureRestarter(icon, title, body, changed, 8);
        }
    }

    /**
     * Identity setup page. If an identity already exists it shows a ready message and a short
     * fingerprint. While one is being made it shows a progress view. Otherwise it shows a name
     * field, a create button, import and restore buttons side by side, a scan button, and any
     * error text.
     */
    public static final void setupPage(WeldeRenController controller, UnitCallback onImport, UnitCallback onRestore, UnitCallback onScan, Composer composer, int changed) {
        composer.startRestartGroup(1710800373);
        int dirty = changed | (composer.changedInstance(controller) ? 4 : 2);
        // Only controller's slot is computed here; the three callback slots come straight from the
        // caller's changed bits. 1170 is 2|16|128|1024, so the body is skipped only when controller and all
        // three callbacks are reported unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // The collected identity decides which of the three branches is drawn. A new identity
            // recomposes the page into the ready branch.
            ReadableState identity = States.collectAsState(controller.identity, composer);
            // Four remembered slots in fixed order: name, generating flag, error text and
            // coroutine scope. They start as "", false, null and a fresh scope.
            Object nameSlot = composer.rememberedValue();
            EmptySlot empty = SlotMarkers.EMPTY;
            if (nameSlot == empty) {
                nameSlot = States.mutableStateOf("");
                composer.updateRememberedValue(nameSlot);
            }
            MutableState nameState = (MutableState) nameSlot;
            Object generatingSlot = composer.rememberedValue();
            if (generatingSlot == empty) {
                generatingSlot = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(generatingSlot);
            }
            MutableState generating = (MutableState) generatingSlot;
            Object errorSlot = composer.rememberedValue();
            if (errorSlot == empty) {
                errorSlot = States.mutableStateOf(null);
                composer.updateRememberedValue(errorSlot);
            }
            MutableState errorState = (MutableState) errorSlot;
            Object scopeSlot = composer.rememberedValue();
            if (scopeSlot == empty) {
                // The scope is remembered, so work launched from the create action outlives a
                // single composition of this page.
                scopeSlot = EffectHelpers.rememberScope(composer);
                composer.updateRememberedValue(scopeSlot);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeSlot;
            // Resolved during composition and handed to the create action. It is also a rebuild
            // key for that action below.
            String createFailed = StringResources.stringResource(R.string.onb_create_failed, composer);
            // The page scrolls, so the form still fits when the keyboard or large text reduces the
            // space.
            Modifier scrollable = ChatUtils.applyFormModifiers(Sizes.fillMaxSize, ChatUtils.rememberScrollPosition(composer));
            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
            ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(ChatUtils.ARRANGE_CENTER, centerHorizontally, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier modifier = Materializer.materializeModifier(composer, scrollable);
            UiNode.companion.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            TextHelper.updateIfChanged(composer, NodeSetters.setMeasurePolicy, measurePolicy);
            TextHelper.updateIfChanged(composer, NodeSetters.setLocalMap, localMap);
            TextHelper.sideEffectIfInserting(composer, keyHash, NodeSetters.setKeyHash);
            TextHelper.sideEffectOnce(composer, NodeSetters.initNode);
            TextHelper.updateIfChanged(composer, NodeSetters.setModifier, modifier);
            Identity identityRecord = (Identity) identity.getValue();
            EmptyModifier base = EmptyModifier.INSTANCE;
            // Priority order: an existing identity wins over the generating flag, and the form
            // shows only when neither holds.
            if (identityRecord != null) {
                composer.startReplaceGroup(-1553649521);
                ImageVector icon = SuccessIcon.create();
                long accent = Palette.accent;
                IconView.render(icon, null, Sizes.size(base, 60.0F), accent, composer, 3504, 0);
                String ready = StringHelpers.spacedString(base, 14.0F, composer, R.string.onb_identity_ready, composer);
                CompositionLocalKey typographyKey = TypographyLocals.LOCAL;
                TextStyleSpec titleStyle = ((TypographySet) composer.consume(typographyKey)).titleStyle;
                TextView.show(ready, null, 0L, 0L, FontWeights.bold, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006);
                Spacing.space(composer, Sizes.height(base, 6.0F));
                Fingerprint key = identityRecord.fingerprint;
                // getClass throws NullPointerException if fingerprint is null, before value is
                // read. Example: a 40-character value splits into five groups of 8, and keeping
                // four gives 32 characters joined by 3 spaces.
                key.getClass();
                // Fingerprint shown as space-separated groups of 8 characters, first 4 groups only
                String fingerprint = CollectionUtils.joinToString(StringChunks.take(4, StringChunks.chunked(8, key.value)), " ", null, null, null, 62);
                TextStyleSpec bodyStyle = ((TypographySet) composer.consume(typographyKey)).bodyStyle;
                CompositionLocalKey colorsKey = ColorLocals.LOCAL;
                // Drawn in the monospace family so the groups line up by character.
                TextView.show(fingerprint, null, ((ThemeColors) composer.consume(colorsKey)).secondaryText, 0L, null, FontFamilies.monospace, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 130938);
                String hint = StringHelpers.spacedString(base, 6.0F, composer, R.string.onb_fpr_hint, composer);
                TextStyleSpec captionStyle = ((TypographySet) composer.consume(typographyKey)).captionStyle;
                // A centred caption in the secondary colour below the fingerprint.
                TextView.show(hint, null, ((ThemeColors) composer.consume(colorsKey)).secondaryText, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 130042);
                composer.end(false);
            } else if ((Boolean) generating.getValue()) {
                composer.startReplaceGroup(-1552645369);
                Progress.indicator(null, 0L, 0.0F, 0L, 0, 0.0F, composer, 0, 63);
                TextView.show(StringHelpers.spacedString(base, 12.0F, composer, R.string.onb_generating, composer), null, ((ThemeColors) composer.consume(ColorLocals.LOCAL)).secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
                composer.end(false);
            } else {
                // The form branch is shown when there is no identity and nothing is being
                // generated.
                composer.startReplaceGroup(-1552320396);
                ImageVector icon = SetupIcon.create();
                long accent = Palette.accent;
                IconView.render(icon, null, Sizes.size(base, 52.0F), accent, composer, 3504, 0);
                String title = StringHelpers.spacedString(base, 14.0F, composer, R.string.onb_setup_title, composer);
                CompositionLocalKey typographyKey = TypographyLocals.LOCAL;
                TextStyleSpec titleStyle = ((TypographySet) composer.consume(typographyKey)).titleStyle;
                TextView.show(title, null, 0L, 0L, FontWeights.bold, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006);
                String body = StringHelpers.spacedString(base, 6.0F, composer, R.string.onb_setup_body, composer);
                TextStyleSpec bodyStyle = ((TypographySet) composer.consume(typographyKey)).bodyStyle;
                CompositionLocalKey colorsKey = ColorLocals.LOCAL;
                TextView.show(body, null, ((ThemeColors) composer.consume(colorsKey)).secondaryText, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 130042);
                Spacing.space(composer, Sizes.height(base, 14.0F));
                String name = (String) nameState.getValue();
                FillModifier fillMaxWidth = Sizes.fillMaxWidth;
                Object onNameChange = composer.rememberedValue();
                if (onNameChange == empty) {
                    // The setter captures only the remembered nameState, so it is built once. The
                    // field shows nameState's value on each composition.
                    onNameChange = new StateSetter(nameState, 24);
                    composer.updateRememberedValue(onNameChange);
                }
                InputWidgets.textField(name, (Callback) onNameChange, fillMaxWidth, false, null, OnboardingLabels.nameFieldLabel, null, null, null, null, null, null, true, 0, 0, null, null, composer, 1573296, 12582912, 8257464);
                Spacing.space(composer, Sizes.height(base, 14.0F));
                // The non-short-circuit | makes all three change checks run on every composition,
                // so the slots they use stay in place. The action is rebuilt if the scope, the
                // controller or the resolved failure text changes.
                boolean invalid = composer.changedInstance(coroutineScope) | composer.changedInstance(controller) | composer.changed(createFailed);
                Object onCreate = composer.rememberedValue();
                if (invalid || onCreate == empty) {
                    // Receives the error, generating and name states so it can read the name, show
                    // progress and report failure through errorState.
                    onCreate = new CreateIdentityAction(coroutineScope, errorState, generating, nameState, controller, createFailed);
                    composer.updateRememberedValue(onCreate);
                }
                Widgets.filledButton((UnitCallback) onCreate, fillMaxWidth, false, null, null, null, null, null, OnboardingLabels.createLabel, composer, 805306416, 508);
                Spacing.space(composer, Sizes.height(base, 12.0F));
                // Import and restore sit side by side with an 18 gap. The scan button comes after
                // this row in the column.
                RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(ChatUtils.ARRANGE_START, Alignments.top, composer, 0);
                int keyHash2 = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap localMap2 = composer.currentCompositionLocalMap();
                Modifier modifier2 = Materializer.materializeModifier(composer, base);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                TextHelper.updateIfChanged(composer, NodeSetters.setMeasurePolicy, rowPolicy);
                TextHelper.updateIfChanged(composer, NodeSetters.setLocalMap, localMap2);
                NodeHelpers.setKeyHashAndInit(keyHash2, composer, NodeSetters.setKeyHash, composer, NodeSetters.initNode);
                TextHelper.updateIfChanged(composer, NodeSetters.setModifier, modifier2);
                // The callbacks come straight from the caller. Their change state is known only
                // from the caller's bits, which the skip test above depends on.
                Widgets.textButton(onImport, null, false, null, null, null, OnboardingLabels.importLabel, composer, 805306374, 510);
                Spacing.space(composer, Sizes.width(base, 18.0F));
                Widgets.textButton(onRestore, null, false, null, null, null, OnboardingLabels.restoreLabel, composer, 805306374, 510);
                // Closes the import and restore row.
                composer.end(true);
                Widgets.textButton(onScan, null, false, null, null, null, OnboardingLabels.scanLabel, composer, 805306374, 510);
                // Error text, when present, sits below the buttons in the theme's error colour.
                // The empty branch uses a neighbouring group key.
                String error = (String) errorState.getValue();
                if (error == null) {
                    composer.startReplaceGroup(-1549639641);
                } else {
                    composer.startReplaceGroup(-1549639640);
                    Spacing.space(composer, Sizes.height(base, 8.0F));
                    TextStyleSpec captionStyle = ((TypographySet) composer.consume(typographyKey)).captionStyle;
                    TextView.show(error, null, ((ThemeColors) composer.consume(colorsKey)).error, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                }
                // end(false) closes the error group. The next one closes the form branch's replace
                // group.
                composer.end(false);
                composer.end(false);
            }
            // Closes the scrolling column opened for all three branches.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block holds all four arguments and the caller's changed.
            scope.block = new SetupRestarter(controller, onImport, onRestore, onScan, changed, 5);
        }
    }

    /**
     * Language list page. The selection is held in a remembered state, and each row is a clickable
     * full-width line with the language label and a check mark on the selected code.
     */
    public static final void languagePage(WeldeRenController controller, Composer composer, int changed) {
        composer.startRestartGroup(118902579);
        int dirty = changed | (composer.changedInstance(controller) ? 4 : 2);
        // The same skip test as onboardingContent: the body runs unless controller reads as same
        // and bit 0 is clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Object selectedSlot = composer.rememberedValue();
            EmptySlot empty = SlotMarkers.EMPTY;
            if (selectedSlot == empty) {
                // The preference is read only when the slot is empty, so it sets the starting
                // selection once. After that the remembered state is what the rows compare
                // against.
                String stored = controller.prefs.getString("cp.lang", "en");
                // A null from getString also falls back to "en", so the state never holds null.
                selectedSlot = States.mutableStateOf(stored != null ? stored : "en");
                composer.updateRememberedValue(selectedSlot);
            }
            MutableState selected = (MutableState) selectedSlot;
            Modifier padded = LayoutHelpers.padding(Sizes.fillMaxSize, 0.0F, 40.0F, 0.0F, 0.0F, 13);
            VerticalArrangement arrangement = ChatUtils.ARRANGE_TOP;
            HorizontalAlignment start = Alignments.start;
            ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(arrangement, start, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier modifier = Materializer.materializeModifier(composer, padded);
            UiNode.companion.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            TextHelper.updateIfChanged(composer, NodeSetters.setMeasurePolicy, measurePolicy);
            TextHelper.updateIfChanged(composer, NodeSetters.setLocalMap, localMap);
            TextHelper.sideEffectIfInserting(composer, keyHash, NodeSetters.setKeyHash);
            TextHelper.sideEffectOnce(composer, NodeSetters.initNode);
            TextHelper.updateIfChanged(composer, NodeSetters.setModifier, modifier);
            String title = StringResources.stringResource(R.string.onb_lang_title, composer);
            CompositionLocalKey typographyKey = TypographyLocals.LOCAL;
            TextStyleSpec headlineStyle = ((TypographySet) composer.consume(typographyKey)).headlineStyle;
            TextView.show(title, null, 0L, 0L, FontWeights.bold, null, 0L, null, 0L, 0, false, 0, 0, headlineStyle, composer, 1572864, 0, 131006);
            EmptyModifier base = EmptyModifier.INSTANCE;
            String body = StringHelpers.spacedString(base, 6.0F, composer, R.string.onb_lang_body, composer);
            TextStyleSpec bodyStyle = ((TypographySet) composer.consume(typographyKey)).bodyStyle;
            TextView.show(body, null, ((ThemeColors) composer.consume(ColorLocals.LOCAL)).secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 131066);
            Spacing.space(composer, Sizes.height(base, 10.0F));
            // Only the list below the title and body scrolls. The header stays fixed.
            Modifier scrollable = ChatUtils.applyFormModifiers(base, ChatUtils.rememberScrollPosition(composer));
            ColumnMeasurePolicy listPolicy = ColumnLayout.measurePolicy(arrangement, start, composer, 0);
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap2 = composer.currentCompositionLocalMap();
            Modifier modifier2 = Materializer.materializeModifier(composer, scrollable);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            TextHelper.updateIfChanged(composer, NodeSetters.setMeasurePolicy, listPolicy);
            TextHelper.updateIfChanged(composer, NodeSetters.setLocalMap, localMap2);
            NodeHelpers.setKeyHashAndInit(keyHash2, composer, NodeSetters.setKeyHash, composer, NodeSetters.initNode);
            TextHelper.updateIfChanged(composer, NodeSetters.setModifier, modifier2);
            // The rows are not keyed per item, so their slots are matched by position. The list is
            // a static final field, so the count and order do not change between compositions.
            composer.startReplaceGroup(-892523536);
            for (OrderedPair orderedPair : (List<OrderedPair>) OnboardingScreens.languages) {
                String code = (String) orderedPair.first;
                String label = (String) orderedPair.second;
                VerticalAlignment centerVertically = Alignments.centerVertically;
                FillModifier fillMaxWidth = Sizes.fillMaxWidth;
                // The select action captures code, controller and selected. It is rebuilt when
                // code or controller changes; selected is remembered, so it needs no check.
                boolean invalid = composer.changed(code) | composer.changedInstance(controller);
                Object onSelect = composer.rememberedValue();
                if (invalid || onSelect == empty) {
                    onSelect = new LanguageSelectAction(code, controller, selected);
                    composer.updateRememberedValue(onSelect);
                }
                // The whole padded row is the click target, not only the label.
                Modifier rowModifier = LayoutHelpers.paddingSymmetric(Clicks.clickable(fillMaxWidth, false, null, (UnitCallback) onSelect, 15), 0.0F, 14.0F, 1);
                RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(ChatUtils.ARRANGE_START, centerVertically, composer, 48);
                int keyHash3 = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap localMap3 = composer.currentCompositionLocalMap();
                Modifier modifier3 = Materializer.materializeModifier(composer, rowModifier);
                UiNode.companion.getClass();
                NodeConstructor rowConstructor = NodeSetters.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(rowConstructor);
                } else {
                    composer.useNode();
                }
                TextHelper.updateIfChanged(composer, NodeSetters.setMeasurePolicy, rowPolicy);
                TextHelper.updateIfChanged(composer, NodeSetters.setLocalMap, localMap3);
                TextHelper.sideEffectIfInserting(composer, keyHash3, NodeSetters.setKeyHash);
                TextHelper.sideEffectOnce(composer, NodeSetters.initNode);
                TextHelper.updateIfChanged(composer, NodeSetters.setModifier, modifier3);
                // The label takes weight 1, so the check icon, when drawn, sits at the row's end.
                TextView.show(label, new WeightModifier(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262140);
                // Only the row whose code equals the selected value gets the check. Its content
                // description is the common "selected" string.
                if (AppHelpers.areEqual((String) selected.getValue(), code)) {
                    composer.startReplaceGroup(-789977269);
                    ImageVector check = CheckIcon.create();
                    String selectedLabel = StringResources.stringResource(R.string.common_selected, composer);
                    long accent = Palette.accent;
                    IconView.render(check, selectedLabel, Sizes.size(base, 18.0F), accent, composer, 3456, 0);
                } else {
                    composer.startReplaceGroup(-800682933);
                }
                composer.end(false);
                // end(false) closes the check group and end(true) closes the row node.
                composer.end(true);
                // A divider follows every row, including the last.
                LayoutHelpers.divider(null, 0.0F, 0L, composer, 0, 7);
            }
            // Closes the loop group, then the list column and the outer column.
            composer.end(false);
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block holds controller and the caller's original changed.
            scope.block = new ControllerRestarter(controller, changed, 4);
        }
    }

    /**
     * Final page with no parameters. It is skipped only when changed is 0.
     */
    public static final void donePage(int changed, Composer composer) {
        composer.startRestartGroup(1871550341);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            FillModifier fillMaxSize = Sizes.fillMaxSize;
            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
            // A column centred on both axes, like the welcome page.
            ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(ChatUtils.ARRANGE_CENTER, centerHorizontally, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier modifier = Materializer.materializeModifier(composer, fillMaxSize);
            UiNode.companion.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            TextHelper.updateIfChanged(composer, NodeSetters.setMeasurePolicy, measurePolicy);
            TextHelper.updateIfChanged(composer, NodeSetters.setLocalMap, localMap);
            TextHelper.sideEffectIfInserting(composer, keyHash, NodeSetters.setKeyHash);
            TextHelper.sideEffectOnce(composer, NodeSetters.initNode);
            TextHelper.updateIfChanged(composer, NodeSetters.setModifier, modifier);
            // Uses the same icon as the setup form, at size 60.
            ImageVector icon = SetupIcon.create();
            long accent = Palette.accent;
            EmptyModifier base = EmptyModifier.INSTANCE;
            IconView.render(icon, null, Sizes.size(base, 60.0F), accent, composer, 3504, 0);
            // Title in the display style, then a centred body in the secondary colour.
            String title = StringHelpers.spacedString(base, 14.0F, composer, R.string.onb_done_title, composer);
            CompositionLocalKey typographyKey = TypographyLocals.LOCAL;
            TextStyleSpec displayStyle = ((TypographySet) composer.consume(typographyKey)).displayStyle;
            TextView.show(title, null, 0L, 0L, FontWeights.bold, null, 0L, null, 0L, 0, false, 0, 0, displayStyle, composer, 1572864, 0, 131006);
            String body = StringHelpers.spacedString(base, 8.0F, composer, R.string.onb_done_body, composer);
            TextStyleSpec bodyLargeStyle = ((TypographySet) composer.consume(typographyKey)).bodyLargeStyle;
            TextView.show(body, null, ((ThemeColors) composer.consume(ColorLocals.LOCAL)).secondaryText, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, bodyLargeStyle, composer, 0, 0, 130042);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block holds changed and the value 18.
            scope.block = new SimpleRestarter(changed, 18);
        }
    }

    /**
     * Backup prompt page. A remembered flag starts false and switches the icon, the title and the
     * button label. The button's action is given both onBackup and that flag.
     */
    public static final void backupPage(UnitCallback onBackup, Composer composer, int changed) {
        composer.startRestartGroup(49384229);
        // Nothing is checked for onBackup here. Skipping depends only on the caller's bits
        // reading 2 for it.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The flag lives only as long as this composable keeps its slot. A new first
            // composition starts it at false again.
            Object backedUpSlot = composer.rememberedValue();
            EmptySlot empty = SlotMarkers.EMPTY;
            if (backedUpSlot == empty) {
                backedUpSlot = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(backedUpSlot);
            }
            MutableState backedUp = (MutableState) backedUpSlot;
            FillModifier fillMaxSize = Sizes.fillMaxSize;
            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
            ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(ChatUtils.ARRANGE_CENTER, centerHorizontally, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier modifier = Materializer.materializeModifier(composer, fillMaxSize);
            UiNode.companion.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            TextHelper.updateIfChanged(composer, NodeSetters.setMeasurePolicy, measurePolicy);
            TextHelper.updateIfChanged(composer, NodeSetters.setLocalMap, localMap);
            TextHelper.sideEffectIfInserting(composer, keyHash, NodeSetters.setKeyHash);
            TextHelper.sideEffectOnce(composer, NodeSetters.initNode);
            TextHelper.updateIfChanged(composer, NodeSetters.setModifier, modifier);
            // The success icon is shown once the flag is true, and the setup icon before that.
            ImageVector icon = ((Boolean) backedUp.getValue()).booleanValue() ? SuccessIcon.create() : SetupIcon.create();
            long accent = Palette.accent;
            EmptyModifier base = EmptyModifier.INSTANCE;
            IconView.render(icon, null, Sizes.size(base, 56.0F), accent, composer, 3504, 0);
            Spacing.space(composer, Sizes.height(base, 14.0F));
            int groupKey;
            int titleRes;
            // Each title choice has its own group key, so the composer treats the two texts as
            // separate groups.
            if ((Boolean) backedUp.getValue()) {
                groupKey = 1360188865;
                titleRes = R.string.onb_backed_up;
            } else {
                groupKey = 1360190276;
                titleRes = R.string.onb_backup_title;
            }
            String title = StringHelpers.groupedString(composer, groupKey, titleRes, composer, false);
            CompositionLocalKey typographyKey = TypographyLocals.LOCAL;
            TextStyleSpec titleStyle = ((TypographySet) composer.consume(typographyKey)).titleStyle;
            TextView.show(title, null, 0L, 0L, FontWeights.bold, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006);
            String body = StringHelpers.spacedString(base, 8.0F, composer, R.string.onb_backup_body, composer);
            TextStyleSpec bodyStyle = ((TypographySet) composer.consume(typographyKey)).bodyStyle;
            TextView.show(body, null, ((ThemeColors) composer.consume(ColorLocals.LOCAL)).secondaryText, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 130042);
            Spacing.space(composer, Sizes.height(base, 16.0F));
            Object onClick = composer.rememberedValue();
            if (onClick == empty) {
                // Built only when the slot is empty, so it keeps the onBackup passed at first
                // composition. Later compositions reuse the same instance.
                onClick = new StateAction(onBackup, backedUp, 6);
                composer.updateRememberedValue(onClick);
            }
            // The label lambda reads backedUp, so the button text follows the flag.
            Widgets.filledButton((UnitCallback) onClick, null, false, null, null, null, null, null, AppHelpers.composableLambda(1521961611, new StateLabel(backedUp, 6), composer), composer, 805306368, 510);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block holds changed, the value 19 and onBackup.
            scope.block = new CallbackRestarter(changed, 19, onBackup);
        }
    }

    /**
     * Connect page. The button calls onConnect directly, with no state of its own.
     */
    public static final void connectPage(UnitCallback onConnect, Composer composer, int changed) {
        composer.startRestartGroup(729138457);
        // As with backupPage, skipping relies only on the caller-supplied bits for onConnect.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            FillModifier fillMaxSize = Sizes.fillMaxSize;
            HorizontalAlignment centerHorizontally = Alignments.centerHorizontally;
            // The same centred column layout as the backup page.
            ColumnMeasurePolicy measurePolicy = ColumnLayout.measurePolicy(ChatUtils.ARRANGE_CENTER, centerHorizontally, composer, 54);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier modifier = Materializer.materializeModifier(composer, fillMaxSize);
            UiNode.companion.getClass();
            NodeConstructor constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            TextHelper.updateIfChanged(composer, NodeSetters.setMeasurePolicy, measurePolicy);
            TextHelper.updateIfChanged(composer, NodeSetters.setLocalMap, localMap);
            TextHelper.sideEffectIfInserting(composer, keyHash, NodeSetters.setKeyHash);
            TextHelper.sideEffectOnce(composer, NodeSetters.initNode);
            TextHelper.updateIfChanged(composer, NodeSetters.setModifier, modifier);
            // The pair icon, the same one used in the how-it-works feature list.
            ImageVector icon = AppHelpers.pairIcon();
            long accent = Palette.accent;
            EmptyModifier base = EmptyModifier.INSTANCE;
            IconView.render(icon, null, Sizes.size(base, 56.0F), accent, composer, 3504, 0);
            String title = StringHelpers.spacedString(base, 14.0F, composer, R.string.onb_connect_title, composer);
            CompositionLocalKey typographyKey = TypographyLocals.LOCAL;
            TextStyleSpec titleStyle = ((TypographySet) composer.consume(typographyKey)).titleStyle;
            TextView.show(title, null, 0L, 0L, FontWeights.bold, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006);
            String body = StringHelpers.spacedString(base, 8.0F, composer, R.string.onb_connect_body, composer);
            TextStyleSpec bodyStyle = ((TypographySet) composer.consume(typographyKey)).bodyStyle;
            TextView.show(body, null, ((ThemeColors) composer.consume(ColorLocals.LOCAL)).secondaryText, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 130042);
            Spacing.space(composer, Sizes.height(base, 16.0F));
            // The 805306374 flag, unlike the remembered-action buttons, also carries bits in the
            // first slot for the passed callback.
            Widgets.filledButton(onConnect, null, false, null, null, null, null, null, OnboardingLabels.connectLabel, composer, 805306374, 510);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block holds changed, the value 20 and onConnect.
            scope.block = new CallbackRestarter(changed, 20, onConnect);
        }
    }
}
