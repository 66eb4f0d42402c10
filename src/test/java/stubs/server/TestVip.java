package stubs.server;

/** Test-only: makes the user of a token VIP on the server, as a paid order would; the app learns it at its next login. */
public class TestVip {
    public static void grant(String token) {
        Server.Params p = new Server.Params();
        p.map.put("token", token);
        Account.need(p).vipEnd = "2099-12-31";
    }
}
