// Stand-in for library ShowCaseView (smartdevelop.ir.eram.showcaseviewlib): not served by any reachable registry.
// The app only declares fields of these types.
package smartdevelop.ir.eram.showcaseviewlib;

public class GuideView {
    public static class Builder {
    }
}
