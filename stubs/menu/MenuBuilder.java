// Stand-in for androidx.appcompat.view.menu.MenuBuilder (library-only; compile-only members).
package menu;

public class MenuBuilder {
}
