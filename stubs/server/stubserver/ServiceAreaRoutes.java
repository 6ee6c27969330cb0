/*
 * Stand-in for the app's back end (see StubServer): the routes of the ServiceArea part, registered by StubServer.
 * Filled in by that part.
 */
package stubserver;

public class ServiceAreaRoutes {

    static void register(StubServer s) {
    }
}
