/*
 * Stand-in for the app's back end (see StubServer): the routes of the Road part, registered by StubServer.
 * Filled in by that part.
 */
package stubserver;

public class RoadRoutes {

    static void register(StubServer s) {
    }
}
