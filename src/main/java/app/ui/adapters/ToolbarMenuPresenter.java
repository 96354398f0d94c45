/*
 * Moves a menu item's action view into the toolbar and back. Expanding adds the collapse button
 * and the action view to the toolbar and parks every other child, apart from those with view type
 * 2 and the menu view, in the toolbar's hidden list. Collapsing removes both views and puts the
 * parked children back. expandedItem, the toolbar's expandedActionView and hiddenViews are shared
 * state that stays set from expand until collapse. updateMenuView collapses the item once the
 * current menu no longer holds it, and initForMenu asks the previous menu to collapse it before
 * switching.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import menu.MenuController;
import menu.MenuEntry;
import menu.MenuModel;
import menu.SubMenuModel;
import view.ExpandableView;

import java.util.ArrayList;

public final class ToolbarMenuPresenter implements MenuController {
    public MenuModel menu;
    /**
     * Non-null from expandItemActionView until collapseItemActionView clears it.
     */
    public MenuEntry expandedItem;
    public final Toolbar toolbar;

    public ToolbarMenuPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final void initForMenu(Context context, MenuModel menuModel) {
        MenuModel previous = this.menu;
        if (previous != null && this.expandedItem != null) {
            // The previous menu collapses the expanded item before the new menu replaces it.
            previous.collapseItem(this.expandedItem);
        }
        this.menu = menuModel;
    }

    @Override
    public final boolean expandItemActionView(MenuEntry item) {
        // A view can have only one parent, so the collapse button is detached from any other
        // parent before the toolbar adds it.
        this.toolbar.ensureCollapseButton();
        ViewParent parent = this.toolbar.collapseButton.getParent();
        if (parent != this.toolbar) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(this.toolbar.collapseButton);
            }
            this.toolbar.addView(this.toolbar.collapseButton);
        }
        this.toolbar.expandedActionView = item.getActionView();
        this.expandedItem = item;
        // The item must supply an action view; a null one throws NullPointerException here.
        parent = this.toolbar.expandedActionView.getParent();
        if (parent != this.toolbar) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(this.toolbar.expandedActionView);
            }
            ToolbarParams params = Toolbar.defaultLayoutParams();
            // Keep the vertical gravity bits (0x70) and align to START (0x800003).
            params.gravity = (this.toolbar.buttonGravity & Gravity.VERTICAL_GRAVITY_MASK) | Gravity.START;
            // 2 marks views that stay visible while an action view is expanded.
            params.viewType = 2;
            this.toolbar.expandedActionView.setLayoutParams(params);
            this.toolbar.addView(this.toolbar.expandedActionView);
        }
        // Iterating from the last index down keeps each removal from shifting children not yet
        // visited. The removed children are appended to hiddenViews last-first.
        for (int i = this.toolbar.getChildCount() - 1; i >= 0; i--) {
            View child = this.toolbar.getChildAt(i);
            if (!(((ToolbarParams) child.getLayoutParams()).viewType == 2 || child == this.toolbar.menuView)) {
                this.toolbar.removeViewAt(i);
                this.toolbar.hiddenViews.add(child);
            }
        }
        this.toolbar.requestLayout();
        // The flag is set and the owner notified only after the children have been rearranged.
        item.actionViewExpanded = true;
        item.owner.notifyChanged(false);
        View actionView = this.toolbar.expandedActionView;
        if (actionView instanceof ExpandableView) {
            ((ExpandableView) actionView).onExpanded();
        }
        // Called after expandedActionView is set, so the back callback sees the expanded state.
        this.toolbar.updateBackCallback();
        return true;
    }

    @Override
    public final boolean collapseItemActionView(MenuEntry item) {
        // Listeners hear onCollapsed before the view leaves the toolbar.
        View actionView = this.toolbar.expandedActionView;
        if (actionView instanceof ExpandableView) {
            ((ExpandableView) actionView).onCollapsed();
        }
        this.toolbar.removeView(this.toolbar.expandedActionView);
        this.toolbar.removeView(this.toolbar.collapseButton);
        this.toolbar.expandedActionView = null;
        ArrayList<View> hiddenViews = this.toolbar.hiddenViews;
        // Walking the list backwards re-adds the hidden children in their original relative order. For
        // example, children A, B and C are stored as C, B, A and come back as A, B, C.
        for (int i = hiddenViews.size() - 1; i >= 0; i--) {
            this.toolbar.addView(hiddenViews.get(i));
        }
        // Clearing the list lets the next expand start from an empty hidden list.
        hiddenViews.clear();
        this.expandedItem = null;
        this.toolbar.requestLayout();
        item.actionViewExpanded = false;
        item.owner.notifyChanged(false);
        this.toolbar.updateBackCallback();
        return true;
    }

    @Override
    public final boolean isOverflowMenuShowing() {
        // The presenter never shows an overflow menu, and the submenu and close hooks below do
        // nothing.
        return false;
    }

    @Override
    public final void onCloseMenu(MenuModel menuModel, boolean allMenusAreClosing) {
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuModel subMenu) {
        return false;
    }

    @Override
    public final void updateMenuView() {
        // Matches by identity in a linear scan over the menu items; a null menu counts as not
        // found, so the item is collapsed.
        if (this.expandedItem != null) {
            MenuModel menuModel = this.menu;
            boolean found = false;
            if (menuModel != null) {
                int size = menuModel.items.size();
                for (int i = 0; i < size; i++) {
                    if (this.menu.getItem(i) == this.expandedItem) {
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                collapseItemActionView(this.expandedItem);
            }
        }
    }
}
