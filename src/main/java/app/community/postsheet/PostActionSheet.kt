/*
 * Shows a modal bottom sheet with a title, a close button and two action cards, one to create a
 * post and one to view listings. ModalSheet owns the sheet state and a coroutine scope and builds
 * a SheetDismissAction from them. That action serves both the sheet's own dismiss request and the
 * close button, so either path animates the sheet hidden before the caller's onDismissRequest
 * runs. The create and view callbacks pass straight through to ActionButtons and do not hide the
 * sheet themselves.
 */
package app.community.postsheet

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui3.ClickableCard
import app.compose.AppColors as TextColors
import app.imagedata.Dimens as QuestionnaireDimens
import res.StringResIds
import app.theme.ColorPalette

/**
 * Holds no state; every click goes to a callback supplied by ModalSheet.
 */
@Composable
private fun ActionButtons(
    onClose: () -> Unit,
    onCreatePost: () -> Unit,
    onViewListings: () -> Unit
) {

    // Shared by both action cards so their rounded corners match.
    val cornerRadius = 6.dp

    Column(
        Modifier.fillMaxWidth(1F)
            .background(ColorPalette.Tertiary, RectangleShape)
            .padding(top = QuestionnaireDimens.horizontalPadding, bottom = QuestionnaireDimens.verticalPadding)
    ){
        // Title row: its end padding uses sheetPadding rather than horizontalPadding, so the close
        // button can sit at a different inset than the action cards below.
        Row(
            Modifier.fillMaxWidth(1.0F)
                .padding(
                    start = QuestionnaireDimens.horizontalPadding,
                    end = QuestionnaireDimens.sheetPadding
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives the title all the width left after the fixed 32 dp close button, so
            // long text wraps instead of pushing the button out of the row.
            Text(
                text = stringResource(StringResIds.create_or_view_posts),
                modifier = Modifier.weight(1F),
                color = TextColors.primary,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 28.sp,
                style = TextStyle.Default
            )
            // A fixed 32 by 32 dp card with zero content padding, so the icon gets the full area.
            ClickableCard.CardWithIcon(
                onButtonClick = onClose,
                modifier = Modifier.width(32.dp).height(32.dp),
                contentPadding = PaddingValues(0.dp),
                icon = ComposeLambdas.closeIconLambda
            )
        }
        Spacer(modifier = Modifier.height(QuestionnaireDimens.verticalPadding))
        // Each card has weight 1, so they split equally what remains after the start padding, the
        // end padding and the spacer, all three of which use horizontalPadding.
        Row (
            Modifier.fillMaxWidth(1F).padding(
                start = QuestionnaireDimens.horizontalPadding,
                end = QuestionnaireDimens.horizontalPadding
            ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ){
            ClickableCard.CardWithIcon(
                onButtonClick = onCreatePost,
                modifier = Modifier.weight(1F),
                shape = RoundedCornerShape(cornerRadius),
                border = BorderStroke(1.dp, ColorPalette.Outline),
                contentPadding = PaddingValues(QuestionnaireDimens.horizontalPadding),
                icon = ComposeLambdas.createPostButtonLambda
            )
            Spacer(modifier = Modifier.width(QuestionnaireDimens.horizontalPadding))
            ClickableCard.CardWithIcon(
                onButtonClick = onViewListings,
                modifier = Modifier.weight(1F),
                shape = RoundedCornerShape(cornerRadius),
                border = BorderStroke(1.dp, ColorPalette.Outline),
                contentPadding = PaddingValues(QuestionnaireDimens.horizontalPadding),
                icon = ComposeLambdas.viewListingsButtonLambda
            )
        }
    }
}

/**
 * Opt-in is required because ModalBottomSheet and its state are experimental Material 3 APIs. The
 * sheet is composed only while the caller's visible flag is true; onDismissRequest runs after the
 * hide animation and is where the caller can set that flag to false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalSheet(
    visible: Boolean,
    onDismissRequest: () -> Unit,
    onCreatePost: () -> Unit,
    onViewList: () -> Unit
) {

    // Remembered, so the same state instance drives the sheet and both dismiss actions across
    // recompositions.
    val sheetState = rememberModalBottomSheetState()

    // Bound to this composable, so a hide launched from it is cancelled if ModalSheet leaves
    // composition.
    val coroutineScope = rememberCoroutineScope()

    // The state and scope are created outside this branch, so they survive while visible toggles.
    if (visible) {
        // Keyed on scope, state and callback, so a new action is built only when one of them
        // changes and the parameter stays stable between recompositions.
        ModalBottomSheet(
            onDismissRequest = remember(coroutineScope, sheetState, onDismissRequest) {
                SheetDismissAction(
                    sheetState = sheetState,
                    onDismiss = onDismissRequest,
                    coroutineScope = coroutineScope
                )
            },
            modifier = Modifier.padding(
                horizontal = QuestionnaireDimens.sheetPadding
            ),
            sheetState = sheetState,
            shape = RoundedCornerShape(
                QuestionnaireDimens.startCorner,
                QuestionnaireDimens.startCorner,
                QuestionnaireDimens.endCorner,
                QuestionnaireDimens.endCorner
            ),
            dragHandle = ComposeLambdas.dragHandleLambda,
            content = {
                ActionButtons(
                    onClose = remember(coroutineScope, sheetState, onDismissRequest) {
                        // The close button gets its own remembered instance with the same keys, so
                        // it behaves like a back press or an outside tap.
                        SheetDismissAction(
                            sheetState = sheetState,
                            onDismiss = onDismissRequest,
                            coroutineScope = coroutineScope
                        )
                    },
                    onCreatePost = onCreatePost,
                    onViewListings = onViewList
                )
            }
        )
    }
}
