/*
 * Menu holding items and registered presenters; it passes collapse requests and change
 * notifications to the presenters in registration order.
 */
package menu;

import android.content.Context;

import java.util.ArrayList;

public class MenuModel {
    public final ArrayList<MenuEntry> items = new ArrayList<>();
    public final ArrayList<MenuController> presenters = new ArrayList<>();

    public void addMenuPresenter(MenuController presenter, Context context) {
        // Added before initForMenu, so the presenter is already registered when it first sees the
        // menu; duplicates are not checked.
        presenters.add(presenter);
        presenter.initForMenu(context, this);
    }

    public MenuEntry getItem(int index) {
        return items.get(index);
    }

    /** Collapses item through the first registered presenter that takes it. */
    public void collapseItem(MenuEntry item) {
        for (MenuController presenter : presenters) {
            if (presenter.collapseItemActionView(item)) {
                return;
            }
        }
    }

    public void notifyChanged(boolean structureChanged) {
        for (MenuController presenter : presenters) {
            presenter.updateMenuView();
        }
    }
}
