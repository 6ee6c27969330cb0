/*
 * Stand-in for the app's back end (see StubServer): sign-in (visitor token, token check and refresh, SMS code and
 * SMS login, logout), the user profile and the user's vehicles.
 */
package stubserver;

public class AccountRoutes {

    static void register(StubServer s) {
    }
}
