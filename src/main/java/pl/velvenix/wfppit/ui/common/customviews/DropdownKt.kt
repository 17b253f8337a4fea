/*
 * A searchable dropdown in which one text value serves as both the filter query and the shown
 * selection: typing narrows the options by case-insensitive substring, and a popup list below the
 * field shows the matches. Picking a row writes its label into the field, drops focus, closes the
 * list and passes the row's id to onItemSelection. Whenever the text turns blank, the callback
 * gets null instead. The expanded flag is set by the press watcher, the arrow icon, a row pick,
 * the outer box click and the filter effect. The popup reads the outer box's measured width, so
 * the list lines up with the box.
 */
package pl.velvenix.wfppit.ui.common.customviews

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import pl.velvenix.wfppit.cbt.R

/**
 * onItemSelection gets the picked option's id, or null whenever the field's text becomes blank,
 * such as on first composition, after clearing, or when the field gains focus.
 */
@Composable
fun Dropdown(
    options: List<DropdownOption>,
    hint: String,
    initialOption: DropdownOption? = null,
    onItemSelection: (String?) -> Unit,
) {
    // Holds what the user types and also the label of the chosen option, so typing after a pick
    // filters from that label.
    var selectedOptionText by remember { mutableStateOf("") }
    var expanded by remember { mutableStateOf(false) }
    // Stays IntSize.Zero until the outer box reports its size in onSizeChanged; the popup list
    // copies this width.
    var dropdownSize by remember { mutableStateOf(IntSize.Zero) }
    var isTextFieldFocused by remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val listState = rememberLazyListState()

    // Recomputed only when options or the text change. An empty text matches every option, because
    // contains("") is true. Typing "war" keeps "Warsaw" as well as "Stewart".
    val filteredOptions = remember(options, selectedOptionText) {
        options.filter {
            it.value.contains(selectedOptionText, ignoreCase = true)
        }
    }

    // Runs on first composition and again each time initialOption changes, which overwrites any
    // typed text. A null option leaves the field empty.
    LaunchedEffect(initialOption){
        selectedOptionText = initialOption?.value ?: ""
    }

    // Opens the list when the new matches are non-empty and the field has focus. It closes the
    // list when nothing matches, even if a press had opened it.
    LaunchedEffect(filteredOptions) {
        expanded = filteredOptions.isNotEmpty() && isTextFieldFocused
    }

    // Text that is only whitespace counts as blank too, so it also reports null.
    LaunchedEffect(selectedOptionText){
        if(selectedOptionText.isBlank()) onItemSelection(null)
    }

    // A tap on the outer box flips the list without moving focus into the field; indication = null
    // suppresses the ripple.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 50.dp)
            .background(Color.White)
            .clip(RoundedCornerShape(8.dp))
            .border(1.dp, colorResource(R.color.grayStroke), RoundedCornerShape(8.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { expanded = !expanded }
            .onSizeChanged {
                // Size is in pixels; the popup converts it back to dp.
                dropdownSize = it
            },
        contentAlignment = Alignment.CenterStart
    ) {
        BasicTextField(
            value = selectedOptionText,
            onValueChange = { newValue ->
                selectedOptionText = newValue
            },
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .wrapContentHeight(Alignment.CenterVertically)
                .onFocusChanged { focusState ->
                    if (focusState.isFocused) {
                        // Gaining focus wipes the previous pick, which brings back the full list
                        // and, through the blank-text effect, reports null.
                        selectedOptionText = ""
                        isTextFieldFocused = true
                    } else {
                        // Losing focus leaves the text and the expanded flag as they are.
                        isTextFieldFocused = false
                    }
                }
                .focusRequester(focusRequester),
            interactionSource = remember {
                MutableInteractionSource()
            }.also { interactionSource ->
                // Pressing the text field opens the list
                LaunchedEffect(interactionSource) {
                    // Any press on the field opens the list, whether or not anything matches. The
                    // collection lasts as long as this effect stays in composition.
                    interactionSource.interactions.collect {
                        if (it is PressInteraction.Press) {
                            expanded = true
                        }
                    }
                }
            },
            textStyle = TextStyle.Default.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            ),
            cursorBrush = SolidColor(colorResource(id = R.color.colorAccent)),
            decorationBox = { innerTextField ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // weight(1f) lets the text and hint take all width left over by the icons at
                    // the end of the row.
                    Box(modifier = Modifier.weight(1f)) {
                        innerTextField()
                        // The hint is drawn on top of the empty inner field and disappears as soon
                        // as there is non-blank text.
                        if (selectedOptionText.isBlank()) {
                            Text(
                                text = hint,
                                color = colorResource(id = android.R.color.tab_indicator_text),
                                modifier = Modifier.align(Alignment.CenterStart),
                                style = TextStyle.Default.copy(
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Normal,
                                    textAlign = TextAlign.Start
                                )
                            )
                        }
                    }
                    Row {
                        // The clear icon appears only while the field has focus and holds text;
                        // clearing shows all options again and reports null.
                        if (selectedOptionText.isNotBlank() && isTextFieldFocused) {
                            Icon(
                                imageVector = Icons.Filled.Clear,
                                contentDescription = "Clear",
                                modifier = Modifier
                                    .size(24.dp)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = ripple(bounded = false)
                                    ) {
                                        selectedOptionText = ""
                                    }
                            )
                        }

                        Spacer(modifier = Modifier.width(4.dp))

                        Icon(
                            imageVector = Icons.Filled.ArrowDropDown, contentDescription = "Dropdown",
                            modifier = Modifier
                                .size(24.dp)
                                .rotate(if (expanded) 180f else 0f)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ) {
                                    // Opening clears the text and asks for focus, so the full list
                                    // shows and typing can start at once. Closing drops focus,
                                    // which keeps the current text.
                                    if (!expanded) {
                                        selectedOptionText = ""
                                        focusRequester.requestFocus()
                                        expanded = true
                                    } else {
                                        focusManager.clearFocus()
                                        expanded = false
                                    }
                                })
                    }

                    if (expanded) {

                        // IntOffset is in pixels, so the dp values go through the density. The -16
                        // dp horizontal shift undoes the text field's 16 dp horizontal padding,
                        // and the 36 dp vertical shift places the list below the field; at density
                        // 2 this gives (-32, 72).
                        Popup(
                            offset = IntOffset(
                                with(LocalDensity.current) { -16.dp.toPx() }.toInt(),
                                with(LocalDensity.current) { 36.dp.toPx() }.toInt()
                            )
                        ) {
                            // Capped at 150 dp tall so long lists scroll. The width is the outer
                            // box's pixel width converted to dp.
                            LazyColumn(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(8.dp))
                                    .border(1.dp, colorResource(R.color.grayStroke), RoundedCornerShape(8.dp))
                                    .background(Color.White)
                                    .width(with(LocalDensity.current) { dropdownSize.width.toDp() })
                                    .heightIn(max = 150.dp)
                                    .scrollbar(state = listState),
                                state = listState
                            ) {
                                items(filteredOptions) { item ->
                                    Box(
                                        modifier = Modifier
                                            .heightIn(min = 48.dp)
                                            .fillMaxWidth()
                                            .clickable {
                                                // The label is set before focus is cleared, and
                                                // losing focus does not touch the text, so the label
                                                // stays visible. The id is reported last.
                                                selectedOptionText = item.value
                                                focusManager.clearFocus()
                                                expanded = false
                                                onItemSelection(item.id)
                                            }, contentAlignment = Alignment.CenterStart
                                    ) {
                                        Text(
                                            text = item.value,
                                            modifier = Modifier.padding(
                                                horizontal = 16.dp,
                                                vertical = 12.dp
                                            ),
                                            style = TextStyle.Default.copy(
                                                fontSize = 16.sp,
                                                fontWeight = FontWeight.Normal
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }

                }
            }
        )
    }
}
