/*
 * Exercises ToolbarMenuPresenter as it expands and collapses one menu item's action view inside a
 * Toolbar. Each test starts with the toolbar holding its menu view, a title and a logo, in that
 * order. The menu holds a single item whose action view is a SearchView that logs its expand and
 * collapse callbacks. The tests check the toolbar's child order, the item's expanded flag and the
 * presenter's state after an explicit collapse, after the item is removed from the menu, and after
 * the presenter moves to another menu.
 */
package app.ui.adapters;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import menu.MenuEntry;
import menu.MenuModel;
import menu.SubMenuModel;
import view.ExpandableView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToolbarTest {
    /**
     * Records each ExpandableView callback in call order, so a test can assert that expand and
     * collapse each ran once and in that order.
     */
    static class SearchView extends View implements ExpandableView {
        final List<String> calls = new ArrayList<>();

        SearchView(Context context) {
            super(context);
        }

        public void onExpanded() { calls.add("expanded"); }
        public void onCollapsed() { calls.add("collapsed"); }
    }

    final Context context = RuntimeEnvironment.getApplication();
    final Toolbar toolbar = new Toolbar(context);
    final View title = new View(context);
    final View logo = new View(context);
    final SearchView search = new SearchView(context);
    final MenuModel menu = new MenuModel();
    final MenuEntry item = new MenuEntry(menu, search);
    final ToolbarMenuPresenter presenter = new ToolbarMenuPresenter(toolbar);

    {
        toolbar.menuView = new View(context);
        toolbar.addView(toolbar.menuView);
        toolbar.addView(title);
        toolbar.addView(logo);
        menu.items.add(item);
        // Registering the presenter binds it to this menu, and that binding is what a later menu
        // switch must undo.
        menu.addMenuPresenter(presenter, context);
    }

    /**
     * A snapshot of the toolbar's children in index order, because the assertions depend on both
     * order and membership.
     */
    List<View> children() {
        List<View> children = new ArrayList<>();
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            children.add(toolbar.getChildAt(i));
        }
        return children;
    }

    @Test
    public void expandShowsTheActionViewAndCollapseRestoresTheChildren() {
        assertTrue(presenter.expandItemActionView(item));
        // While expanded, the title and logo are taken out, leaving the menu view, the collapse
        // button the presenter makes on demand, and then the action view.
        assertEquals(List.of(toolbar.menuView, toolbar.collapseButton, search), children());
        assertTrue(item.actionViewExpanded);
        assertSame(item, presenter.expandedItem);

        assertTrue(presenter.collapseItemActionView(item));
        // Collapsing puts the title and logo back after the menu view in their original order and
        // drops the button and the action view.
        assertEquals(List.of(toolbar.menuView, title, logo), children());
        assertFalse(item.actionViewExpanded);
        assertNull(toolbar.expandedActionView);
        assertEquals(List.of("expanded", "collapsed"), search.calls);
        // The presenter reports no overflow menu and declines any submenu.
        assertFalse(presenter.isOverflowMenuShowing());
        assertFalse(presenter.onSubMenuSelected(new SubMenuModel()));
    }

    @Test
    public void itemLeavingTheMenuIsCollapsed() {
        presenter.expandItemActionView(item);
        menu.items.remove(item);
        // Notifying a change after the item is removed must collapse it, since the presenter can
        // no longer find the expanded item in its menu.
        menu.notifyChanged(true);
        assertFalse(item.actionViewExpanded);
        assertEquals(List.of(toolbar.menuView, title, logo), children());
    }

    @Test
    public void newMenuCollapsesTheOldMenusItem() {
        presenter.expandItemActionView(item);
        MenuModel next = new MenuModel();
        // Registering the presenter with another menu collapses the item it had expanded from the
        // old menu and rebinds presenter.menu to the new one.
        next.addMenuPresenter(presenter, context);
        assertFalse(item.actionViewExpanded);
        assertSame(next, presenter.menu);
        assertEquals(List.of(toolbar.menuView, title, logo), children());
    }
}
