/*
 * Presenter that a MenuModel drives: initialised when added, offered item collapses in turn, and
 * told to update its view on changes.
 */
package menu;

import android.content.Context;

public interface MenuController {
    void initForMenu(Context context, MenuModel menu);

    boolean expandItemActionView(MenuEntry item);

    boolean collapseItemActionView(MenuEntry item);

    boolean isOverflowMenuShowing();

    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onSubMenuSelected(SubMenuModel subMenu);

    void updateMenuView();
}
