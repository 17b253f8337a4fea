/*
 * Shows an info header and a RecyclerView of basket items in one vertical layout. The item list is
 * held here and handed to a BasketAdapter, which refresh() builds anew from itemType and
 * basketViewConfig. The setters for those two only store the values, so a refresh must follow
 * before they show. Both the adapter's selection callback and setBasketItems scan basketItems
 * again and pass the filtered list to the BasketViewListener, if one is set. Household size,
 * number of children and additional info each rebuild the header text when set.
 */
package pl.velvenix.wfppit.ui.common.customviews.basketview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import basket.BasketItem;
import basket.BasketViewConfig;
import pl.velvenix.wfppit.cbt.R;

/**
 * A basket: a header with the household size, number of children and additional info, above a
 * list of basket items shown in the style of itemType. Edits made in the rows change the items in
 * place; the listener hears the selected items after each change.
 */
public class BasketView extends LinearLayout {

  /**
   * Passed unchanged to each new BasketAdapter; this class itself never branches on it.
   */
  public enum BasketItemType {
    SIMPLE_LINEAR, SIMPLE_GRID, LINEAR_CHECKABLE, EDITABLE, EDITABLE_DEFAULT_0, EDITABLE_WITH_INPUT
  }

  /** Told by the rows whether any item is selected with a quantity above zero. */
  public interface BasketSelectionListener {
    void onSelectionChanged(boolean isAnyItemSelected);
  }

  /**
   * Receives the list from getSelectedBasketItems, both after a row callback and after
   * setBasketItems; the adapter's boolean is never forwarded.
   */
  public interface BasketViewListener {
    void onSelectedBasketItemsChanged(@NonNull List<BasketItem> selectedBasketItems);
  }

  /**
   * Starts GONE; updateInfo shows it only when it has built some text.
   */
  private final TextView infoView;
  private final RecyclerView recyclerView;
  /**
   * Replaced on every refresh(), and the RecyclerView is given the new instance, so an older
   * adapter is no longer the one on screen.
   */
  private BasketAdapter adapter;
  /**
   * Starts as an immutable empty list, so the selection scan and the first adapter have a list
   * before setBasketItems. setBasketItems keeps the caller's list by reference.
   */
  private List<BasketItem> basketItems = Collections.emptyList();
  private BasketItemType itemType = BasketItemType.SIMPLE_LINEAR;
  /**
   * The default until a setter runs; of its values, this class reads only getColumnCount(), for
   * the grid span.
   */
  private BasketViewConfig basketViewConfig = new BasketViewConfig(false, false, 3, null, false, 1);
  @Nullable private BasketViewListener basketViewListener;
  private int householdSize;
  private int numberOfChildren;
  @Nullable private String additionalInfo;

  public BasketView(@NonNull Context context) {
    this(context, null);
  }

  public BasketView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    infoView = new TextView(context);
    infoView.setVisibility(View.GONE);
    addView(infoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    recyclerView = new RecyclerView(context);
    // With nested scrolling off, the list does not hand its scrolls to a scrolling parent.
    recyclerView.setNestedScrollingEnabled(false);
    addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    // This runs last because refresh() needs recyclerView assigned; it also makes adapter non-null
    // before any setter uses it.
    refresh();
  }

  /** Builds the list again with the current item type and config, keeping the items. */
  public void refresh() {
    adapter = new BasketAdapter(itemType, basketViewConfig);
    // The boolean from the rows is ignored; the listener gets the list recomputed from basketItems
    // instead.
    adapter.setListener(isAnyItemSelected -> {
      if (basketViewListener != null) {
        basketViewListener.onSelectedBasketItemsChanged(getSelectedBasketItems());
      }
    });
    adapter.setItems(basketItems);
    recyclerView.setLayoutManager(
        new GridLayoutManager(getContext(), Math.max(1, basketViewConfig.getColumnCount())));
    recyclerView.setAdapter(adapter);
  }

  @NonNull
  public List<BasketItem> getBasketItems() {
    return basketItems;
  }

  public void setBasketItems(@NonNull List<BasketItem> basketItems) {
    this.basketItems = basketItems;
    adapter.setItems(basketItems);
    // A full rebind, since the new list may differ from the old one in both size and content.
    adapter.notifyDataSetChanged();
    // The listener hears the new selection at once, even when no row was touched.
    if (basketViewListener != null) {
      basketViewListener.onSelectedBasketItemsChanged(getSelectedBasketItems());
    }
  }

  /** The items that are selected with a quantity above zero, in list order. */
  @NonNull
  public List<BasketItem> getSelectedBasketItems() {
    List<BasketItem> selected = new ArrayList<>();
    for (BasketItem item : basketItems) {
      // Both tests must pass: a selected item with quantity 0 is left out, while one with quantity
      // 2 is kept. compareTo compares by value, so 0.00 also counts as zero.
      if (item.isSelected() && item.getQuantity().compareTo(BigDecimal.ZERO) > 0) {
        selected.add(item);
      }
    }
    return selected;
  }

  @Nullable
  public BasketViewListener getBasketViewListener() {
    return basketViewListener;
  }

  public void setBasketViewListener(@Nullable BasketViewListener basketViewListener) {
    this.basketViewListener = basketViewListener;
  }

  @NonNull
  public BasketItemType getItemType() {
    return itemType;
  }

  /** Takes effect at the next refresh(). */
  public void setItemType(@NonNull BasketItemType itemType) {
    this.itemType = itemType;
  }

  @NonNull
  public BasketViewConfig getBasketViewConfig() {
    return basketViewConfig;
  }

  /** Takes effect at the next refresh(). */
  public void setBasketViewConfig(@NonNull BasketViewConfig basketViewConfig) {
    this.basketViewConfig = basketViewConfig;
  }

  @NonNull
  public BasketViewConfig getViewConfig() {
    return basketViewConfig;
  }

  /**
   * Unlike setBasketTypeConfig, this does not refresh.
   */
  public void setViewConfig(@NonNull BasketViewConfig viewConfig) {
    setBasketViewConfig(viewConfig);
  }

  /**
   * Reads the same field as getBasketViewConfig and getViewConfig.
   */
  @NonNull
  public BasketViewConfig getBasketTypeConfig() {
    return basketViewConfig;
  }

  /** The config and a refresh in one: the rows are built again with it. */
  public void setBasketTypeConfig(@NonNull BasketViewConfig basketTypeConfig) {
    setBasketViewConfig(basketTypeConfig);
    refresh();
  }

  public int getHouseholdSize() {
    return householdSize;
  }

  public void setHouseholdSize(int householdSize) {
    this.householdSize = householdSize;
    updateInfo();
  }

  public int getNumberOfChildren() {
    return numberOfChildren;
  }

  public void setNumberOfChildren(int numberOfChildren) {
    this.numberOfChildren = numberOfChildren;
    updateInfo();
  }

  @Nullable
  public String getAdditionalInfo() {
    return additionalInfo;
  }

  public void setAdditionalInfo(@Nullable String additionalInfo) {
    this.additionalInfo = additionalInfo;
    updateInfo();
  }

  /**
   * Builds up to three lines, each only when present. Size and children count only when above
   * zero, and the info only when non-empty. Newlines go only between lines: size 4, children 0 and
   * info "x" give "size: 4", a newline, then "x".
   */
  private void updateInfo() {
    StringBuilder info = new StringBuilder();
    if (householdSize > 0) {
      info.append(getContext().getString(R.string.household_size)).append(": ").append(householdSize);
    }
    if (numberOfChildren > 0) {
      if (info.length() > 0) info.append('\n');
      info.append(getContext().getString(R.string.basket_number_of_children)).append(": ")
          .append(numberOfChildren);
    }
    if (additionalInfo != null && !additionalInfo.isEmpty()) {
      if (info.length() > 0) info.append('\n');
      info.append(additionalInfo);
    }
    infoView.setText(info);
    // When all three are absent, the empty text hides the header so it takes no space.
    infoView.setVisibility(info.length() > 0 ? View.VISIBLE : View.GONE);
  }
}
