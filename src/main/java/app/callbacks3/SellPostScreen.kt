/*
 * Shows the create-or-edit form for a marketplace post. The screen keeps the title, description,
 * price and touched flags in remembered Compose state, while the office, category, condition and
 * image list come from the caller and change only through its callbacks. A keyed LaunchedEffect
 * builds a PriceParser each time any watched input changes, and the parser writes back the price
 * validity, the currency text shown under the price, the image count and whether the post button
 * is enabled. Each user edit also sets isFormTouched. Tapping the post button packs the current
 * state into a MarketplacePostRequest and passes it to onPost, together with a flag that is true
 * when an existing post was given.
 */
package app.callbacks3

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.AppTypography
import app.di.DrawableRes
import res.StringResIds
import app.imagedata.ImageData
import app.imagedata.MarketplaceLogger
import app.imagedata.Dimens
import app.questionnaire.HeaderScaffoldComponents.ScreenWithHeader as HeaderScaffold
import app.questionnaire.AppBarComponents.TopBar
import app.theme.ColorPalette
import app.ui3.ClickableCard
import app.ui3.DropdownField
import app.ui3.JalletiaTextArea
import app.ui3.JalletiaTextField
import app.ui3.PrimaryButton
import com.jalletia.one.common.model.OfficeCentreInfo
import com.jalletia.one.common.model.SystemData
import com.jalletia.one.community.model.MarketplacePostRequest
import com.jalletia.one.community.model.PostDetails

@JvmField
val textStyle = TextStyle(
    fontFamily = AppTypography.interFontFamily,
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal,
    lineHeight = 20.sp,
)

/**
 * Matches digits with optional comma grouping and an optional decimal part, or a zero with
 * optional decimals, so "1,250.50" and "12" match. It has no anchors, and PriceParser uses
 * matchEntire. Its text is spliced into the two patterns below, so its groups shift their group
 * numbers: the prefix pattern adds one group in front, and the suffix pattern adds one group
 * after.
 */
val priceNumberRegex = Regex("(([1-9][0-9]{0,2},)?([0-9]{3},?)*([0-9]{1,3})+(\\.[0-9]+)?|0(\\.[0-9]+)?)")

// A price preceded by a currency symbol or code, e.g. "SGD 12.50"
val priceWithPrefixRegex = Regex("^([\\p{Sc}\\sA-Za-z]+\\s*)?${priceNumberRegex.pattern}$")

// A price followed by a currency symbol or code, e.g. "12.50 SGD"
val priceWithSuffixRegex = Regex("${priceNumberRegex.pattern}(\\s*[\\p{Sc}\\sA-Za-z]+)?$")

/**
 * Stateless for the office, category, condition and images: it shows what the caller passes and
 * reports picks and taps through callbacks. It owns only the text fields and derived flags.
 * priceFrom and priceTo are not used by the form; they pass straight into the request.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
internal fun SellPostScreen(
    currencySymbol: String,
    isEdit: Boolean,
    post: PostDetails?,
    officeCentres: List<OfficeCentreInfo>,
    categories: List<SystemData>,
    conditions: List<SystemData>,
    uploadedImages: SnapshotStateList<ImageData>,
    priceFrom: Long,
    priceTo: Long,
    office: OfficeCentreInfo? = null,
    category: SystemData? = null,
    condition: SystemData? = null,
    onBack: () -> Unit,
    onSelectOfficeCentre: (OfficeCentreInfo) -> Unit,
    onSelectCategory: (SystemData) -> Unit,
    onSelectCondition: (SystemData) -> Unit,
    onReadGuidelines: () -> Unit,
    onUploadImage: () -> Unit,
    onRemoveImage: (ImageData) -> Unit,
    onPost: (Boolean, MarketplacePostRequest) -> Unit,
) {
    MarketplaceLogger.getLogger().debug { "isEdit: $isEdit" }
    // One painter is shared by every image tile and by the add tile in the row below.
    val placeholder = painterResource(DrawableRes.image_placeholder_small)
    remember { uploadedImages.size }
    val imageCount = remember { mutableIntStateOf(0) }
    // Seeded from post only on the first composition, because remember has no key. A different
    // post arriving later does not reset these fields.
    val titleState = remember { mutableStateOf(post?.title ?: "") }
    val descriptionState = remember { mutableStateOf(post?.description ?: "") }
    // Stays false until the user types a price. While it is false, PriceParser treats the price as
    // valid.
    val isPriceEdited = remember { mutableStateOf(false) }
    val priceState = remember { mutableStateOf("") }
    // The 2000 limit shown here matches the maxLength given to the description text area.
    val descriptionCountState =
        remember { mutableStateOf("${descriptionState.value.length} / 2000") }
    LaunchedEffect(descriptionState.value) {
        descriptionCountState.value = "${descriptionState.value.length} / 2000"
    }
    // Copies the price of a loaded post into the field when the post instance changes; a null
    // price leaves the field as it is. This does not set isPriceEdited, so a loaded price is not
    // checked until the user edits it.
    LaunchedEffect(post) {
        post?.price?.let { priceState.value = it }
    }
    // Every interaction handler below sets this flag, and posting needs it to be true. A freshly
    // opened form therefore keeps the button disabled until something is changed.
    val isFormTouched = remember { mutableStateOf(false) }
    val isPostEnabled = remember { mutableStateOf(false) }
    // Written only by PriceParser, as the currency text found next to the number with a leading
    // space, for example " SGD".
    val priceSuffix = remember { mutableStateOf("") }
    // Starts false, so the price field first draws in an error state. The first parser run, which
    // happens on first composition, sets it to true while the price is unedited.
    val isPriceValid = remember { mutableStateOf(false) }
    val code = category?.code
    // Keyed on the category code rather than the object, so picking a category with the same code
    // does not reset the flag. Changing the code makes the price count as unedited again.
    LaunchedEffect(code) {
        isPriceEdited.value = false
    }
    LaunchedEffect(
        isEdit,
        office,
        category,
        condition,
        titleState.value,
        descriptionState.value,
        priceState.value,
        imageCount.intValue,
        isFormTouched.value,
    ) {
        // A new parser on each run, sharing this screen's state objects, so its writes trigger
        // recomposition here.
        PriceParser(
            uploadedImages = uploadedImages,
            isEdit = isEdit,
            office = office,
            category = category,
            condition = condition,
            priceInput = priceState,
            priceSuffix = priceSuffix,
            titleState = titleState,
            descriptionState = descriptionState,
            isPriceEdited = isPriceEdited,
            isPriceValid = isPriceValid,
            imageCountState = imageCount,
            postEnabled = isPostEnabled,
            isFormTouched = isFormTouched,
        ).parse()
    }
    // Reading the list size during composition subscribes this composable to the snapshot list.
    // Adding or removing an image therefore recomposes the screen, updates this key and reruns the
    // parser effect.
    imageCount.intValue = uploadedImages.size
    MarketplaceLogger.getLogger().debug { "imageCount: ${imageCount.intValue}" }
    // Keyed on the list instance, so this runs again only when a different list object is passed
    // in, not when its contents change.
    LaunchedEffect(uploadedImages) {
        MarketplaceLogger.getLogger().debug { "uploadedImages: ${uploadedImages.size}" }
        imageCount.intValue = uploadedImages.size
    }
    HeaderScaffold(
        headerBar = {
            TopBar(
                onNavigationClick = onBack,
                title = { Text(text = post?.title ?: stringResource(StringResIds.title)) },
                navigationIcon = { Icon(Icons.Filled.ArrowBack, contentDescription = null) },
            )
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .imePadding()
                .navigationBarsPadding()
        ) {
            Spacer(modifier = Modifier.height(Dimens.spacingMedium))
            // When editing, the office picker is read-only and its arrow is hidden. Items are
            // keyed by id.
            DropdownField(
                items = officeCentres,
                selectedItem = office,
                onItemSelected = {
                    isFormTouched.value = true
                    onSelectOfficeCentre(it)
                },
                modifier = Modifier
                    .padding(horizontal = Dimens.horizontalPadding)
                    .fillMaxWidth(),
                itemLabel = { it.buildingName.orEmpty() },
                itemKey = { it.id },
                label = { Text(text = stringResource(StringResIds.office_centre)) },
                placeholder = { Text(text = stringResource(StringResIds.select_office_centre)) },
                trailingIcon = {
                    if (!isEdit) {
                        Icon(Icons.Filled.ArrowDropDown, contentDescription = null)
                    }
                },
                readOnly = isEdit,
            )
            Spacer(modifier = Modifier.height(Dimens.spacingMedium))
            DropdownField(
                items = categories,
                selectedItem = category,
                onItemSelected = {
                    isFormTouched.value = true
                    onSelectCategory(it)
                },
                modifier = Modifier
                    .padding(horizontal = Dimens.horizontalPadding)
                    .fillMaxWidth(),
                itemLabel = { it.name },
                itemKey = { it.code },
                label = { Text(text = stringResource(StringResIds.category)) },
                placeholder = { Text(text = stringResource(StringResIds.select_category)) },
            )
            Spacer(modifier = Modifier.height(Dimens.spacingMedium))
            Text(
                text = stringResource(StringResIds.title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.horizontalPadding),
                style = textStyle,
            )
            // The title must be non-empty before posting is enabled.
            JalletiaTextField(
                value = titleState.value,
                onValueChange = {
                    isFormTouched.value = true
                    titleState.value = it
                },
                modifier = Modifier
                    .padding(horizontal = Dimens.horizontalPadding)
                    .fillMaxWidth(),
            )
            Spacer(modifier = Modifier.height(Dimens.spacingMedium))
            Text(
                text = stringResource(StringResIds.description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.horizontalPadding),
                style = textStyle,
            )
            Spacer(modifier = Modifier.height(Dimens.spacingSmall))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.horizontalPadding),
                contentAlignment = Alignment.TopStart,
            ) {
                // Input is capped at 2000 characters, and the counter below is laid over the
                // bottom-right corner of the same Box.
                JalletiaTextArea(
                    value = descriptionState.value,
                    onValueChange = {
                        descriptionState.value = it
                        isFormTouched.value = true
                    },
                    modifier = Modifier.fillMaxWidth(),
                    maxLines = 10,
                    minLines = 6,
                    maxLength = 2000,
                    shape = RoundedCornerShape(3),
                    // Extra bottom space keeps the text clear of the character counter
                    contentPadding = PaddingValues(start = 6.dp, top = 6.dp, end = 6.dp, bottom = 32.dp),
                )
                Text(
                    text = descriptionCountState.value,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(8.dp),
                    color = ColorPalette.Hint,
                    fontSize = 14.sp,
                    textAlign = TextAlign.End,
                    lineHeight = 20.sp,
                    style = TextStyle.Default,
                )
            }
            Spacer(modifier = Modifier.height(Dimens.spacingMedium))
            // Posting needs a condition, just as it needs an office and a category.
            DropdownField(
                items = conditions,
                selectedItem = condition,
                onItemSelected = {
                    isFormTouched.value = true
                    onSelectCondition(it)
                },
                modifier = Modifier
                    .padding(horizontal = Dimens.horizontalPadding)
                    .fillMaxWidth(),
                itemLabel = { it.name },
                itemKey = { it.code },
                label = { Text(text = stringResource(StringResIds.condition)) },
                placeholder = { Text(text = stringResource(StringResIds.select_condition)) },
            )
            Spacer(modifier = Modifier.height(Dimens.spacingMedium))
            // Items that are given away or traded have no price
            if (category?.code != "GIVING_AWAY" && category?.code != "TRADING") {
                // Shown for any category that is not giving away or trading, including when no
                // category is picked yet. Hiding the field does not clear priceState, so the
                // request still carries any price typed earlier.
                Text(
                    text = stringResource(StringResIds.price),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.horizontalPadding),
                    style = textStyle,
                )
                // Typing here sets isPriceEdited, which makes the parser check the text. The
                // currency text appears only while the price is valid, and the field is marked as
                // an error otherwise.
                JalletiaTextField(
                    value = priceState.value,
                    onValueChange = {
                        isFormTouched.value = true
                        isPriceEdited.value = true
                        priceState.value = it
                    },
                    modifier = Modifier
                        .padding(horizontal = Dimens.horizontalPadding)
                        .fillMaxWidth(),
                    leadingIcon = { Text(text = currencySymbol) },
                    placeholder = { Text(text = "$currencySymbol 0") },
                    supportingText = {
                        if (isPriceValid.value) {
                            Text(text = priceSuffix.value)
                        }
                    },
                    isError = !isPriceValid.value,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
                Spacer(modifier = Modifier.height(Dimens.spacingMedium))
            }
            // One tile per uploaded image, where tapping removes that image, then a final tile
            // that starts an upload. Both count as touching the form.
            LazyRow(modifier = Modifier.fillMaxWidth()) {
                items(uploadedImages) { image ->
                    Image(
                        painter = placeholder,
                        contentDescription = null,
                        modifier = Modifier.clickable {
                            isFormTouched.value = true
                            onRemoveImage(image)
                        },
                    )
                }
                item {
                    Image(
                        painter = placeholder,
                        contentDescription = null,
                        modifier = Modifier.clickable {
                            isFormTouched.value = true
                            onUploadImage()
                        },
                    )
                }
            }
            Spacer(modifier = Modifier.height(Dimens.spacingSmall))
            Text(
                text = stringResource(StringResIds.max_5_images),
                modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
                color = ColorPalette.Secondary,
                fontSize = Dimens.textSizeSmall,
                lineHeight = 20.sp,
                style = TextStyle.Default,
            )
            Spacer(modifier = Modifier.height(Dimens.spacingMedium))
            // The guidelines card can be tapped only once an office is selected.
            ClickableCard(
                onClick = { onReadGuidelines() },
                modifier = Modifier.padding(horizontal = Dimens.horizontalPadding),
                enabled = office != null,
                contentPadding = PaddingValues(0.dp),
            ) {
                Text(text = stringResource(StringResIds.read_guidelines))
            }
            Spacer(modifier = Modifier.height(Dimens.horizontalPadding))
            // The request is built from the state at the moment of the tap. Its first argument is
            // true when an existing post is shown, and toList copies the images so later list
            // changes do not reach it.
            PrimaryButton(
                onClick = {
                    onPost(
                        post != null,
                        MarketplacePostRequest(
                            postId = post?.id,
                            officeCentreId = office?.id,
                            categoryCode = category?.code,
                            conditionCode = condition?.code,
                            title = titleState.value,
                            description = descriptionState.value,
                            price = priceState.value,
                            images = uploadedImages.toList(),
                            priceFrom = priceFrom,
                            priceTo = priceTo,
                        ),
                    )
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.horizontalPadding)
                    .defaultMinSize(minHeight = Dimens.buttonHeight),
                enabled = isPostEnabled.value,
                shape = RoundedCornerShape(4),
                colors = ButtonDefaults.buttonColors(
                    containerColor = ColorPalette.Primary,
                    disabledContainerColor = ColorPalette.Primary.copy(alpha = 0.38f),
                ),
            ) {
                // The label follows the same post check as the flag passed to onPost.
                Text(text = stringResource(if (post != null) StringResIds.update else StringResIds.post))
            }
            Spacer(modifier = Modifier.height(Dimens.spacingMedium))
        }
    }
}
