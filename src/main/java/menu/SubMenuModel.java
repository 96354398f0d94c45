/*
 * A MenuModel subtype for submenus, adding no members of its own.
 */
package menu;

public class SubMenuModel extends MenuModel {
}
