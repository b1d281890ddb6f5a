// Part of the server stand-in (see StubServer): the endpoints for reports from the recorded transactions.
package stubserver;

final class Reports {

    private Reports() {
    }

    static void register(StubServer s) {
    }
}
