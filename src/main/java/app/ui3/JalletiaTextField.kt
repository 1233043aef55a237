/*
 * Text-input components for Compose, built on BasicTextField with their own decoration. TextField
 * and OutlinedTextField take and report a plain String. Each keeps a remembered TextFieldValue so
 * the cursor and selection survive recomposition. Each passes edits down to AppTextField or
 * FilledTextField. Those two draw the box, icons, placeholder and labels, animate colors from the
 * enabled, error and focus state, and drop any edit longer than maxLength. DropdownMenu reuses
 * AppTextField as a read-only display and opens a Material menu whose width follows the field's
 * measured size; outlineCutout clears a gap in an outline where a label would sit.
 */
package app.ui3

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.compose.material3.DropdownMenu as MaterialDropdownMenu

/**
 * Gap placed after a leading icon and before a trailing icon in both field layouts, so icons never
 * touch the text area.
 */
val IconSpacing: Dp = 4.dp
/**
 * FilledTextField remembers this as paddingValues and applies it to both the outline box and the
 * content column, so the two stay offset by the same amount.
 */
val NoLabelPadding: PaddingValues = PaddingValues(top = 0.dp)
/**
 * Start offset of the gap that outlineCutout clears in the outline. In right-to-left layouts it is
 * measured from the right edge instead.
 */
val OutlineCutoutPadding: PaddingValues = PaddingValues(start = 11.dp)

/**
 * Read-only selector. The field shows itemLabel(selected), or empty text when selected is null,
 * and opens a Material menu listing the items. Nothing here stores the choice: picking an item
 * calls onSelect and closes the menu, and the field text only changes once the caller passes the
 * new value back as selected. When enabled is false or items is empty, the field is not clickable
 * and gets no press listener, so the menu cannot open.
 */
@Composable
fun <T> DropdownMenu(
    items: List<T>,
    selected: T?,
    onSelect: (T) -> Unit,
    modifier: Modifier = Modifier,
    itemContent: @Composable ColumnScope.(item: T, onClick: () -> Unit) -> Unit = { item, onClick ->
        DropdownMenuItem(
            text = { Text(text = item.toString()) },
            onClick = onClick,
            trailingIcon = if (item == selected) {
                { Icon(imageVector = Icons.Filled.Check, contentDescription = null) }
            } else {
                // Only items equal (==) to selected get the check icon. Every other item gets no
                // trailing icon, so when selected is null no non-null item is marked.
                null
            },
        )
    },
    itemLabel: (T) -> String = { it.toString() },
    isItemVisible: (T) -> Boolean = { true },
    enabled: Boolean = true,
    textStyles: AppTextFieldTextStyles = AppTextFieldDefaults.textStyles,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = {
        Icon(
            imageVector = Icons.Filled.ArrowDropDown,
            contentDescription = null,
            modifier = Modifier.alpha(if (enabled) 1f else 0.38f),
        )
    },
    supportingText: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    shape: Shape = TextFieldDefaults.shape,
    colors: TextFieldColors = AppDropdownDefaults.colors(),
    paddings: AppTextFieldPaddings = AppDropdownDefaults.paddings,
    thickness: AppTextFieldThickness = AppDropdownDefaults.thickness,
    menuContainerColor: Color = Color.White,
) {
    val itemTypeName = items.firstOrNull()?.let { item -> (item as Any)::class.simpleName }
    // Rebuilt on every composition from selected, so the shown text always follows the caller.
    // Because the field is read-only with a no-op onValueChange, this is the only source of its
    // text.
    val selectedValue = TextFieldValue(text = if (selected != null) itemLabel(selected) else "")
    val density = LocalDensity.current
    // Open state of the menu. Field clicks set it, and dismissal or picking an item clears it.
    var expanded by remember { mutableStateOf(false) }
    // Longest item label, or 255 when there are no items
    val maxLength by remember {
        // remember has no keys, so this runs once at first composition and is not redone if items
        // or itemLabel change later. Example: labels "A", "Beta", "Gamma" give 5.
        mutableIntStateOf(if (items.isEmpty()) 255 else items.maxOf { itemLabel(it).length })
    }
    // Size of the whole box in dp, rewritten after each layout. It is the field's minimum width
    // and the menu's exact width, so the menu lines up with the field. It starts at zero, so the
    // first frame applies no minimum.
    var size by remember { mutableStateOf(DpSize.Zero) }

    // onGloballyPositioned reports pixels; converting with the current density keeps size in dp.
    // Writing it triggers recomposition of whatever reads it.
    Box(
        modifier = modifier.then(
            Modifier.onGloballyPositioned { coordinates ->
                size = with(density) { coordinates.size.toSize().toDpSize() }
            },
        ),
    ) {
        // The same source goes to AppTextField. There it is handed to BasicTextField, and its
        // press releases drive onFieldClick.
        val interactionSource = remember { MutableInteractionSource() }
        // Null when the field is disabled or has no items, which makes AppTextField skip its press
        // collector entirely. When set, it only ever opens the menu and never closes it.
        val onFieldClick: (() -> Unit)? = if (enabled && items.isNotEmpty()) {
            { expanded = true }
        } else {
            null
        }
        // The clickable modifier toggles expanded. onClick, fired by AppTextField on a press
        // release from interactionSource, sets expanded to true. readOnly plus the empty
        // onValueChange means typing never alters the shown text, and prefix is always null here.
        AppTextField(
            value = selectedValue,
            onValueChange = {},
            modifier = Modifier
                .widthIn(min = size.width)
                .clickable(enabled = enabled && items.isNotEmpty(), onClick = { expanded = !expanded }),
            enabled = enabled,
            readOnly = true,
            textStyles = textStyles,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            prefix = null,
            supportingText = supportingText,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            maxLength = maxLength,
            interactionSource = interactionSource,
            shape = shape,
            colors = colors,
            paddings = paddings,
            thickness = thickness,
            onClick = onFieldClick,
        )

        // Lift the menu above the supporting text line
        val menuDensity = LocalDensity.current
        // Keyed only on supportingText, so a change of text style alone does not recompute it.
        // Example: a 16.sp line height at font scale 1 gives 16.dp, so the menu is offset by
        // -16.dp.
        val menuOffset = remember(supportingText) {
            if (supportingText != null) {
                // The sp-to-dp conversion uses the density captured at composition, so font
                // scaling is included in the offset.
                with(menuDensity) { textStyles.supportingText.lineHeight.toDp() }
            } else {
                0.dp
            }
        }
        // The menu is exactly as wide as the measured box. A negative y offset moves it upward by
        // menuOffset.
        MaterialDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.width(size.width),
            offset = DpOffset(0.dp, -menuOffset),
            containerColor = menuContainerColor,
        ) {
            // Items failing isItemVisible are left out of the menu but stay in items, so they
            // still count toward maxLength above.
            items.forEach { item ->
                if (isItemVisible(item)) {
                    // The callback given to itemContent reports the item first and then closes the
                    // menu. A custom itemContent must call it for either to happen.
                    itemContent(item) {
                        onSelect(item)
                        expanded = false
                    }
                }
            }
        }
    }
}

/**
 * TextFieldValue field drawn as a container with a background and a border in the given shape.
 * Container, label, placeholder, prefix, suffix and border colors animate between disabled,
 * focused and unfocused targets, with no error state. The layout is one row: leading icon, a text
 * area where the placeholder overlays BasicTextField, then the trailing icon. The field is never
 * single-line or read-only, and edits whose text exceeds maxLength are dropped whole.
 */
@Composable
fun FilledTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    textStyles: AppTextFieldTextStyles,
    placeholder: (@Composable () -> Unit)?,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    maxLines: Int,
    minLines: Int,
    maxLength: Int,
    interactionSource: MutableInteractionSource,
    shape: Shape,
    colors: TextFieldColors,
    contentPadding: PaddingValues,
    thickness: AppTextFieldThickness,
    verticalAlignment: Alignment.Vertical,
) {
    val density = LocalDensity.current
    // True while any node inside the column holds focus (hasFocus), which drives every animated
    // color and the border thickness below.
    var isFocused by remember { mutableStateOf(false) }
    var isTextFieldFocused by remember { mutableStateOf(false) }
    val paddingValues by remember { mutableStateOf(NoLabelPadding) }

    // Disabled is checked first, so a disabled field that still holds focus uses
    // disabledContainerColor. The same order holds for each color below.
    val containerColor by animateColorAsState(
        targetValue = when {
            !enabled -> colors.disabledContainerColor
            isFocused -> colors.focusedContainerColor
            else -> colors.unfocusedContainerColor
        },
        label = "AppTextField#containerColor",
    )
    val labelColor by animateColorAsState(
        targetValue = when {
            !enabled -> colors.disabledLabelColor
            isFocused -> colors.focusedLabelColor
            else -> colors.unfocusedLabelColor
        },
        label = "AppTextField#labelColor",
    )
    val placeholderColor by animateColorAsState(
        targetValue = when {
            !enabled -> colors.disabledPlaceholderColor
            isFocused -> colors.focusedPlaceholderColor
            else -> colors.unfocusedPlaceholderColor
        },
        label = "AppTextField#placeholderColor",
    )
    val prefixColor by animateColorAsState(
        targetValue = when {
            !enabled -> colors.disabledPrefixColor
            isFocused -> colors.focusedPrefixColor
            else -> colors.unfocusedPrefixColor
        },
        label = "AppTextField#prefixColor",
    )
    val suffixColor by animateColorAsState(
        targetValue = when {
            !enabled -> colors.disabledSuffixColor
            isFocused -> colors.focusedSuffixColor
            else -> colors.unfocusedSuffixColor
        },
        label = "AppTextField#suffixColor",
    )
    val borderColor by animateColorAsState(
        targetValue = when {
            !enabled -> colors.disabledIndicatorColor
            isFocused -> colors.focusedIndicatorColor
            else -> colors.unfocusedIndicatorColor
        },
        label = "AppTextField#borderColor",
    )
    // Animates to thickness.focused while focused and back to thickness.unfocused otherwise,
    // whether or not the field is enabled.
    val borderThickness by animateDpAsState(
        targetValue = if (isFocused) thickness.focused else thickness.unfocused,
        label = "AppTextField#borderThickness",
    )
    animateColorAsState(
        targetValue = when {
            !enabled -> colors.disabledSupportingTextColor
            isFocused -> colors.focusedSupportingTextColor
            else -> colors.unfocusedSupportingTextColor
        },
        label = "AppTextField#indicatorColor",
    )
    // Measured box size in dp, used as the minimum width of the content row. It is zero until the
    // first layout has run.
    var size by remember { mutableStateOf(DpSize.Zero) }

    // Intrinsic max width and height size the box to its widest and tallest child. That gives the
    // fillMaxHeight rows inside a bounded height to fill.
    Box(
        modifier = modifier.then(
            Modifier
                .width(IntrinsicSize.Max)
                .height(IntrinsicSize.Max)
                .onGloballyPositioned { coordinates ->
                    size = with(density) { coordinates.size.toSize().toDpSize() }
                },
        ),
    ) {
        // hasFocus is true when focus is anywhere below, so a focused icon also counts as a
        // focused field.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { isFocused = it.hasFocus },
        ) {
            val labelSize by remember { mutableStateOf<Size?>(null) }
            Box(contentAlignment = Alignment.CenterStart) {
                // Drawn first, so it sits behind the content column. outlineCutout comes before
                // background and border in the chain, so its clip also removes both of them inside
                // the label gap.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(paddingValues)
                        .outlineCutout(labelSize ?: Size.Zero, OutlineCutoutPadding)
                        .background(containerColor, shape)
                        .border(borderThickness, borderColor, shape),
                )
                Column(
                    modifier = Modifier
                        .padding(paddingValues)
                        .padding(contentPadding)
                        .fillMaxWidth(),
                ) {
                    // The minimum width follows the measured box, so the row is never narrower
                    // than the field once layout has run.
                    Row(
                        modifier = Modifier
                            .widthIn(min = size.width)
                            .fillMaxHeight(),
                    ) {
                        Row(
                            modifier = Modifier.fillMaxHeight(),
                            verticalAlignment = verticalAlignment,
                        ) {
                            // The spacer is added only together with an icon, so a field without a
                            // leading icon has no leftover gap.
                            if (leadingIcon != null) {
                                leadingIcon()
                                Spacer(Modifier.width(IconSpacing))
                            }
                            AnimatedContent(
                                targetState = false,
                                transitionSpec = { fadeIn() togetherWith fadeOut() },
                                label = "AppTextField#prefixAnimatedContent",
                            ) { visible ->
                                if (visible) {
                                    CompositionLocalProvider(LocalContentColor provides prefixColor) {}
                                }
                            }
                        }
                        // weight(1f) gives the text area all width left over after the leading and
                        // trailing groups.
                        Row(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(1f),
                            verticalAlignment = verticalAlignment,
                        ) {
                            // fill = false lets this box shrink to its content instead of being
                            // forced to the whole weighted width.
                            Box(
                                modifier = Modifier.weight(1f, fill = false),
                                contentAlignment = Alignment.CenterStart,
                            ) {
                                // The placeholder shows only while the text is empty and fades out
                                // on the first character. It shares this Box with the text field,
                                // so both occupy the same spot.
                                AnimatedContent(
                                    targetState = placeholder != null && value.text.isEmpty(),
                                    transitionSpec = { fadeIn() togetherWith fadeOut() },
                                    label = "AppTextField#placeholderAnimatedContent",
                                ) { visible ->
                                    if (visible) {
                                        placeholder?.let {
                                            CompositionLocalProvider(LocalContentColor provides placeholderColor) {
                                                it()
                                            }
                                        }
                                    }
                                }
                                AnimatedContent(
                                    targetState = false,
                                    transitionSpec = { fadeIn() togetherWith fadeOut() },
                                    label = "AppTextField#largeLabelAnimatedContent",
                                ) { visible ->
                                    if (visible) {
                                        CompositionLocalProvider(LocalContentColor provides labelColor) {}
                                    }
                                }
                                val focusRequester = remember { FocusRequester() }
                                // The length check runs on the proposed value, and an edit past
                                // maxLength is dropped rather than cut. Example: with maxLength 5
                                // and text "abcd", pasting "xyz" proposes "abcdxyz" (7
                                // characters), so the field keeps "abcd". Cursor-only changes keep
                                // the length and always pass.
                                BasicTextField(
                                    value = value,
                                    onValueChange = { newValue ->
                                        if (newValue.text.length <= maxLength) {
                                            onValueChange(newValue)
                                        }
                                    },
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .onFocusChanged { isTextFieldFocused = it.isFocused },
                                    enabled = enabled,
                                    readOnly = false,
                                    textStyle = textStyles.input,
                                    keyboardOptions = keyboardOptions,
                                    keyboardActions = keyboardActions,
                                    singleLine = false,
                                    maxLines = maxLines,
                                    minLines = minLines,
                                    visualTransformation = visualTransformation,
                                    interactionSource = interactionSource,
                                    decorationBox = { innerTextField ->
                                        Box(Modifier.focusRequester(focusRequester)) {
                                            innerTextField()
                                        }
                                    },
                                )
                            }
                        }
                        Row(
                            modifier = Modifier.fillMaxHeight(),
                            verticalAlignment = verticalAlignment,
                        ) {
                            AnimatedContent(
                                targetState = false,
                                transitionSpec = { fadeIn() togetherWith fadeOut() },
                                label = "AppTextField#suffixAnimatedContent",
                            ) { visible ->
                                if (visible) {
                                    CompositionLocalProvider(LocalContentColor provides suffixColor) {}
                                }
                            }
                            // The spacer comes before the icon, separating it from the text area;
                            // without an icon nothing is added.
                            if (trailingIcon != null) {
                                Spacer(Modifier.width(IconSpacing))
                                trailingIcon()
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Outlined field with a String API, delegating drawing and editing to FilledTextField. A
 * remembered TextFieldValue keeps selection and composition across recompositions, while the text
 * always comes from value. onValueChange fires only when the text really changes, not on cursor
 * moves.
 */
@Composable
fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyles: AppTextFieldTextStyles = AppTextFieldDefaults.textStyles,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    maxLength: Int = 255,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = OutlinedTextFieldDefaults.shape,
    colors: TextFieldColors = AppOutlinedTextFieldDefaults.colors(),
    contentPadding: PaddingValues = AppOutlinedTextFieldDefaults.contentPadding,
    thickness: AppTextFieldThickness = AppOutlinedTextFieldDefaults.thickness,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
) {
    // Created once from the first value. It then holds the selection and composition range that a
    // plain String cannot carry.
    var textFieldValueState by remember { mutableStateOf(TextFieldValue(text = value)) }
    // The text always comes from the caller, while the selection comes from internal state. If the
    // caller ignores an edit, the next composition shows its old text again.
    val textFieldValue = textFieldValueState.copy(text = value)
    // Runs after a successful composition and stores the merged value, so the internal state
    // carries the caller's latest text.
    SideEffect {
        if (textFieldValue != textFieldValueState) {
            textFieldValueState = textFieldValue
        }
    }
    // Keyed on value, so it resets to the caller's text whenever that changes. Edits are compared
    // against it to tell real text changes from selection moves.
    var lastTextValue by remember(value) { mutableStateOf(value) }

    // Every change updates the internal state, but only text changes reach the caller. Example:
    // with text "ab", moving the cursor proposes "ab" again and nothing is reported. Typing "c"
    // proposes "abc", which differs, so onValueChange("abc") is called.
    FilledTextField(
        value = textFieldValue,
        onValueChange = { newValue ->
            textFieldValueState = newValue
            val textChanged = lastTextValue != newValue.text
            lastTextValue = newValue.text
            if (textChanged) {
                onValueChange(newValue.text)
            }
        },
        modifier = modifier,
        enabled = enabled,
        textStyles = textStyles,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        maxLines = maxLines,
        minLines = minLines,
        maxLength = maxLength,
        interactionSource = interactionSource,
        shape = shape,
        colors = colors,
        contentPadding = contentPadding,
        thickness = thickness,
        verticalAlignment = verticalAlignment,
    )
}

/**
 * Core decorated field. It has a tinted container and a label that sits inside the text area while
 * empty and unfocused, or moves above it otherwise. It also has an optional prefix, placeholder,
 * icons, an underline indicator and supporting text below. Every color animates with priority
 * disabled, then error, then focused, then unfocused. When onClick is given, it runs on each press
 * release seen on interactionSource. paddings.container pads the container and supporting text,
 * and paddings.content pads the content row.
 */
@Composable
fun AppTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    readOnly: Boolean,
    textStyles: AppTextFieldTextStyles,
    label: (@Composable () -> Unit)?,
    placeholder: (@Composable () -> Unit)?,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    prefix: (@Composable () -> Unit)?,
    supportingText: (@Composable () -> Unit)?,
    isError: Boolean,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions,
    singleLine: Boolean,
    maxLines: Int,
    minLines: Int,
    maxLength: Int,
    interactionSource: MutableInteractionSource,
    shape: Shape,
    colors: TextFieldColors,
    paddings: AppTextFieldPaddings,
    thickness: AppTextFieldThickness,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    onClick: (() -> Unit)?,
) {
    val layoutDirection = LocalLayoutDirection.current
    val density = LocalDensity.current
    if (onClick != null) {
        // rememberUpdatedState lets the running collector always call the latest lambda, so a new
        // onClick on recomposition does not restart collection.
        val currentOnClick by rememberUpdatedState(onClick)
        // Keyed on interactionSource, so passing a different source restarts collection. If
        // onClick becomes null, this branch leaves composition and the effect is cancelled.
        LaunchedEffect(interactionSource) {
            interactionSource.interactions.collect { interaction ->
                if (interaction is PressInteraction.Release) {
                    // Only Release triggers the callback. A press that ends as
                    // PressInteraction.Cancel does nothing.
                    currentOnClick()
                }
            }
        }
    }
    // isFocused covers any focused descendant and drives colors and thickness. isTextFieldFocused
    // tracks only the BasicTextField and drives where the label sits.
    var isFocused by remember { mutableStateOf(false) }
    var isTextFieldFocused by remember { mutableStateOf(false) }

    // Example: an enabled field with isError true that also holds focus resolves to
    // errorContainerColor, because error is checked before focus.
    val containerColor by animateColorAsState(
        targetValue = when {
            !enabled -> colors.disabledContainerColor
            isError -> colors.errorContainerColor
            isFocused -> colors.focusedContainerColor
            else -> colors.unfocusedContainerColor
        },
        label = "AppTextField#containerColor",
    )
    val containerPadding = paddings.container
    val contentPadding = paddings.content
    val labelColor by animateColorAsState(
        targetValue = when {
            !enabled -> colors.disabledLabelColor
            isError -> colors.errorLabelColor
            isFocused -> colors.focusedLabelColor
            else -> colors.unfocusedLabelColor
        },
        label = "AppTextField#labelColor",
    )
    val placeholderColor by animateColorAsState(
        targetValue = when {
            !enabled -> colors.disabledPlaceholderColor
            isError -> colors.errorPlaceholderColor
            isFocused -> colors.focusedPlaceholderColor
            else -> colors.unfocusedPlaceholderColor
        },
        label = "AppTextField#placeholderColor",
    )
    val prefixColor by animateColorAsState(
        targetValue = when {
            !enabled -> colors.disabledPrefixColor
            isError -> colors.errorPrefixColor
            isFocused -> colors.focusedPrefixColor
            else -> colors.unfocusedPrefixColor
        },
        label = "AppTextField#prefixColor",
    )
    val suffixColor by animateColorAsState(
        targetValue = when {
            !enabled -> colors.disabledSuffixColor
            isError -> colors.errorSuffixColor
            isFocused -> colors.focusedSuffixColor
            else -> colors.unfocusedSuffixColor
        },
        label = "AppTextField#suffixColor",
    )
    val indicatorColor by animateColorAsState(
        targetValue = when {
            !enabled -> colors.disabledIndicatorColor
            isError -> colors.errorIndicatorColor
            isFocused -> colors.focusedIndicatorColor
            else -> colors.unfocusedIndicatorColor
        },
        label = "AppTextField#indicatorColor",
    )
    // Thickness depends only on focus; an error or disabled state changes the indicator color but
    // not its width.
    val indicatorThickness by animateDpAsState(
        targetValue = if (isFocused) thickness.focused else thickness.unfocused,
        label = "AppTextField#indicatorThickness",
    )
    val supportingTextColor by animateColorAsState(
        targetValue = when {
            !enabled -> colors.disabledSupportingTextColor
            isError -> colors.errorSupportingTextColor
            isFocused -> colors.focusedSupportingTextColor
            else -> colors.unfocusedSupportingTextColor
        },
        label = "AppTextField#indicatorColor",
    )
    // Measured box size in dp, used as the minimum width of the content row and the width of the
    // indicator line. It is zero until the first layout.
    var size by remember { mutableStateOf(DpSize.Zero) }

    Box(
        modifier = modifier.then(
            Modifier
                .width(IntrinsicSize.Max)
                .height(IntrinsicSize.Max)
                .onGloballyPositioned { coordinates ->
                    size = with(density) { coordinates.size.toSize().toDpSize() }
                },
        ),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { isFocused = it.hasFocus },
        ) {
            // weight(1f) gives the container the height left after the supporting text. Its bottom
            // padding is dropped when supporting text follows, because that box adds the bottom
            // padding itself.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .background(containerColor, shape)
                    .padding(
                        start = containerPadding.calculateStartPadding(layoutDirection),
                        top = containerPadding.calculateTopPadding(),
                        end = containerPadding.calculateEndPadding(layoutDirection),
                        bottom = if (supportingText == null) containerPadding.calculateBottomPadding() else 0.dp,
                    ),
            ) {
                if (label != null) {
                    // Small label above the content. Its condition is the exact negation of the
                    // large label's condition below (given a label), so exactly one of the two
                    // shows at a time. Example: empty, unfocused, no placeholder shows the large
                    // label; focusing switches to the small one.
                    AnimatedContent(
                        targetState = value.text.isNotEmpty() || placeholder != null || isTextFieldFocused,
                        transitionSpec = { fadeIn() togetherWith fadeOut() },
                        label = "AppTextField#smallLabelAnimatedContent",
                    ) { visible ->
                        if (visible) {
                            ProvideContentColorTextStyle(labelColor, textStyles.smallLabel, label)
                        }
                    }
                }
                Row(
                    modifier = Modifier
                        .widthIn(min = size.width)
                        .padding(contentPadding)
                        .fillMaxHeight(),
                ) {
                    Row(
                        modifier = Modifier.fillMaxHeight(),
                        verticalAlignment = verticalAlignment,
                    ) {
                        if (leadingIcon != null) {
                            leadingIcon()
                            Spacer(Modifier.width(IconSpacing))
                        }
                        // The prefix appears only when there is text or a placeholder to sit
                        // beside. Example: an empty field with no placeholder hides the prefix
                        // even when one is given.
                        AnimatedContent(
                            targetState = prefix != null && (value.text.isNotEmpty() || placeholder != null),
                            transitionSpec = { fadeIn() togetherWith fadeOut() },
                            label = "AppTextField#prefixAnimatedContent",
                        ) { visible ->
                            if (visible) {
                                prefix?.let { ProvideContentColorTextStyle(prefixColor, textStyles.prefix, it) }
                            }
                        }
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f),
                        verticalAlignment = verticalAlignment,
                    ) {
                        Box(modifier = Modifier.weight(1f, fill = false)) {
                            // Placeholder, large label and the text field are stacked in this Box,
                            // so whichever is visible overlays the same spot as the input.
                            AnimatedContent(
                                targetState = placeholder != null && value.text.isEmpty(),
                                transitionSpec = { fadeIn() togetherWith fadeOut() },
                                label = "AppTextField#placeholderAnimatedContent",
                            ) { visible ->
                                if (visible) {
                                    placeholder?.let {
                                        ProvideContentColorTextStyle(placeholderColor, textStyles.placeholder, it)
                                    }
                                }
                            }
                            // The large label fills the empty text area only without a placeholder
                            // and while the text field itself is unfocused. Otherwise the small
                            // label above takes over.
                            AnimatedContent(
                                targetState = label != null && value.text.isEmpty() && placeholder == null &&
                                    !isTextFieldFocused,
                                transitionSpec = { fadeIn() togetherWith fadeOut() },
                                label = "AppTextField#largeLabelAnimatedContent",
                            ) { visible ->
                                if (visible) {
                                    label?.let { ProvideContentColorTextStyle(labelColor, textStyles.label, it) }
                                }
                            }
                            val focusRequester = remember { FocusRequester() }
                            // readOnly and singleLine come from the caller here. The same
                            // maxLength rule applies: a proposed text longer than maxLength is
                            // ignored entirely, so the caller never sees it.
                            BasicTextField(
                                value = value,
                                onValueChange = { newValue ->
                                    if (newValue.text.length <= maxLength) {
                                        onValueChange(newValue)
                                    }
                                },
                                modifier = Modifier
                                    .fillMaxSize()
                                    .onFocusChanged { isTextFieldFocused = it.isFocused },
                                enabled = enabled,
                                readOnly = readOnly,
                                textStyle = textStyles.input,
                                keyboardOptions = keyboardOptions,
                                keyboardActions = keyboardActions,
                                singleLine = singleLine,
                                maxLines = maxLines,
                                minLines = minLines,
                                visualTransformation = visualTransformation,
                                interactionSource = interactionSource,
                                decorationBox = { innerTextField ->
                                    Box(Modifier.focusRequester(focusRequester)) {
                                        innerTextField()
                                    }
                                },
                            )
                        }
                    }
                    Row(
                        modifier = Modifier.fillMaxHeight(),
                        verticalAlignment = verticalAlignment,
                    ) {
                        AnimatedContent(
                            targetState = false,
                            transitionSpec = { fadeIn() togetherWith fadeOut() },
                            label = "AppTextField#suffixAnimatedContent",
                        ) { visible ->
                            if (visible) {
                                ProvideContentColorTextStyle(suffixColor, textStyles.suffix) {}
                            }
                        }
                        // The spacer precedes the trailing icon and is only added with it.
                        if (trailingIcon != null) {
                            Spacer(Modifier.width(IconSpacing))
                            trailingIcon()
                        }
                    }
                }
                // The underline spans the measured width, inside the container background and
                // below the content row. Its thickness and color follow the animated values above.
                HorizontalDivider(
                    modifier = Modifier.width(size.width),
                    thickness = indicatorThickness,
                    color = indicatorColor,
                )
            }
            // Supporting text sits outside the container, below it, so it is not covered by the
            // container background. It takes the container's start, end and bottom padding.
            if (supportingText != null) {
                Box(
                    modifier = Modifier.padding(
                        start = containerPadding.calculateStartPadding(layoutDirection),
                        top = if (indicatorThickness <= 0.dp) 0.dp else 4.dp,
                        end = containerPadding.calculateEndPadding(layoutDirection),
                        bottom = containerPadding.calculateBottomPadding(),
                    ),
                ) {
                    ProvideContentColorTextStyle(supportingTextColor, textStyles.supportingText, supportingText)
                }
            }
        }
    }
}

/**
 * Standard field with a String API over AppTextField. readOnly also switches the default colors
 * and picks readOnlyThickness. No leading icon is offered, and it is never single-line. Its text
 * and selection sync works as in OutlinedTextField: internal TextFieldValue state, caller-owned
 * text, and a callback only on real text changes.
 */
@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyles: AppTextFieldTextStyles = AppTextFieldDefaults.textStyles,
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    prefix: (@Composable () -> Unit)? = null,
    supportingText: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    maxLength: Int = 255,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = TextFieldDefaults.shape,
    colors: TextFieldColors = AppTextFieldDefaults.colors(readOnly),
    paddings: AppTextFieldPaddings = AppTextFieldDefaults.paddings,
    thickness: AppTextFieldThickness = if (readOnly) {
        AppTextFieldDefaults.readOnlyThickness
    } else {
        AppTextFieldDefaults.thickness
    },
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    onClick: (() -> Unit)? = null,
) {
    var textFieldValueState by remember { mutableStateOf(TextFieldValue(text = value)) }
    // The text is forced from value and the selection is kept from internal state. An edit the
    // caller rejects is replaced by the caller's text on the next composition.
    val textFieldValue = textFieldValueState.copy(text = value)
    SideEffect {
        if (textFieldValue != textFieldValueState) {
            textFieldValueState = textFieldValue
        }
    }
    // Resets to the caller's text whenever value changes, so edits are compared against what the
    // caller last supplied.
    var lastTextValue by remember(value) { mutableStateOf(value) }

    // The callback updates internal state on every change but calls onValueChange only when the
    // text differs, so cursor moves stay local.
    AppTextField(
        value = textFieldValue,
        onValueChange = { newValue ->
            textFieldValueState = newValue
            val textChanged = lastTextValue != newValue.text
            lastTextValue = newValue.text
            if (textChanged) {
                onValueChange(newValue.text)
            }
        },
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyles = textStyles,
        label = label,
        placeholder = placeholder,
        leadingIcon = null,
        trailingIcon = trailingIcon,
        prefix = prefix,
        supportingText = supportingText,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = false,
        maxLines = maxLines,
        minLines = minLines,
        maxLength = maxLength,
        interactionSource = interactionSource,
        shape = shape,
        colors = colors,
        paddings = paddings,
        thickness = thickness,
        verticalAlignment = verticalAlignment,
        onClick = onClick,
    )
}

// Leaves a gap in the drawn outline where the label sits
private fun Modifier.outlineCutout(labelSize: Size, paddingValues: PaddingValues): Modifier =
    drawWithContent {
        // A width of zero or less means no gap, and the content is drawn untouched in the else
        // branch.
        val labelWidth = labelSize.width
        if (labelWidth > 0f) {
            // Example: 11.dp at density 2 is 22px. With a label 60px wide, the gap spans x 22 to
            // 82 in left-to-right layouts.
            val startPadding = paddingValues.calculateStartPadding(layoutDirection).toPx()
            val left = when (layoutDirection) {
                // Mirrors the gap from the right edge. Example: width 300px, start padding 22px
                // and label 60px give left 218 and right 278.
                LayoutDirection.Rtl -> size.width - startPadding - labelWidth
                else -> startPadding
            }
            // ClipOp.Difference excludes this rectangle from drawing. It is centered on the top
            // edge (y = 0), so the top border line under the label is not drawn.
            clipRect(
                left = left,
                top = -labelSize.height / 2,
                right = left + labelWidth,
                bottom = labelSize.height / 2,
                clipOp = ClipOp.Difference,
            ) {
                // Inside clipRect the receiver is a plain DrawScope without drawContent, so the
                // outer ContentDrawScope is named explicitly.
                this@drawWithContent.drawContent()
            }
        } else {
            drawContent()
        }
    }
