// Stand-in for the CRM HTTP server (POST /crm/db/get_row and /crm/db/get_all): answers the app's
// MySQLQuery forms from an in-memory H2 database holding the USERS, PROSPECTS and SOFT_UPDATE tables.
package crmserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.*;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each instance opens its own in-memory H2 database, named by a shared counter, and serves HTTP on
 * loopback; sql and query are synchronized because they share one connection. Form fields build
 * one SELECT from table, optional count and alias, a where clause, and orderBy with ASC or DESC,
 * then bind p1, p2 and so on as strings in order, followed by limit and offset. get_row returns
 * only the first row, but success is the full match count (three matches give success 3); get_all
 * returns every row; SQL or number errors give success 0.
 */
public class CrmServer {
    static final String SCHEMA =
            "CREATE TABLE USERS (ID VARCHAR, NAME VARCHAR, PHONE VARCHAR, EMAIL VARCHAR, PASSWORD VARCHAR,"
            + " ACCESS VARCHAR, ACTIVE INT, REG_ON BIGINT, LAST_LOGED BIGINT);\n"
            + "CREATE TABLE PROSPECTS (ID VARCHAR, CATEGORY VARCHAR, BIZ_NAME VARCHAR, BIZ_ADDR VARCHAR, CITY VARCHAR,"
            + " PHONE_NO VARCHAR, LAST_MSG BIGINT, UPDATE_ON BIGINT, CREATE_ON BIGINT, IS_ACTIVE VARCHAR);\n"
            + "CREATE TABLE SOFT_UPDATE (FILE_NAME VARCHAR, FILE_LINK VARCHAR, VERSION_CODE INT);\n";
    static final AtomicInteger COUNTER = new AtomicInteger();

    private final Connection conn;
    private final HttpServer server;

    public CrmServer(int port) throws IOException, SQLException {
        String url = "jdbc:h2:mem:crm" + COUNTER.incrementAndGet() + ";MODE=MySQL;DB_CLOSE_DELAY=-1";
        conn = new org.h2.Driver().connect(url, new Properties());
        sql(SCHEMA);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public synchronized void sql(String script) {
        try (Statement st = conn.createStatement()) {
            for (String s : script.split(";[ \\t]*(\\r?\\n|$)")) {
                if (!s.isBlank()) st.execute(s);
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void stop() {
        server.stop(0);
        try (Statement st = conn.createStatement()) {
            st.execute("SHUTDOWN");
        } catch (SQLException ignored) {
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        boolean all = path.equals("/crm/db/get_all");
        if (!all && !path.equals("/crm/db/get_row")) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String json;
        try {
            json = query(form, all);
        } catch (SQLException | NumberFormatException e) {
            json = "{\"success\":0}";
        }
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized String query(Map<String, String> f, boolean all) throws SQLException {
        String sql = "SELECT " + (f.containsKey("count") ? "COUNT(" + id(f.get("count")) + ") AS " + id(f.get("alias")) : "*")
                + " FROM " + id(f.get("table"));
        if (f.containsKey("where")) sql += " WHERE " + f.get("where");
        if (f.containsKey("orderBy")) {
            String order = f.getOrDefault("order", "ASC");
            if (!order.equals("ASC") && !order.equals("DESC")) throw new SQLException("bad order: " + order);
            sql += " ORDER BY " + id(f.get("orderBy")) + " " + order;
        }
        if (f.containsKey("limit")) sql += " LIMIT ?";
        if (f.containsKey("offset")) sql += " OFFSET ?";
        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            int n = 1;
            for (; f.containsKey("p" + n); n++) ps.setString(n, f.get("p" + n));
            if (f.containsKey("limit")) ps.setInt(n++, Integer.parseInt(f.get("limit")));
            if (f.containsKey("offset")) {
                int offset = Integer.parseInt(f.get("offset"));
                if (offset < 0) throw new SQLException("negative offset");
                ps.setInt(n, offset);
            }
            StringBuilder rows = new StringBuilder();
            int found = 0;
            try (ResultSet rs = ps.executeQuery()) {
                ResultSetMetaData md = rs.getMetaData();
                while (rs.next()) {
                    found++;
                    if (!all && found > 1) continue;
                    rows.append(found > 1 ? ",{" : "{");
                    for (int c = 1; c <= md.getColumnCount(); c++) {
                        Object v = rs.getObject(c);
                        rows.append(c > 1 ? "," : "").append(str(md.getColumnLabel(c))).append(':')
                                .append(v == null ? "null" : v instanceof Number ? v.toString() : str(v.toString()));
                    }
                    rows.append('}');
                }
            }
            if (all) return "{\"success\":" + found + ",\"content\":[" + rows + "]}";
            return found == 0 ? "{\"success\":0}" : "{\"success\":" + found + ",\"content\":" + rows + "}";
        }
    }

    private static String id(String name) throws SQLException {
        if (name == null || !name.matches("[A-Za-z_][A-Za-z0-9_]*")) throw new SQLException("bad identifier: " + name);
        return name;
    }

    private static String str(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') b.append('\\').append(ch);
            else if (ch < 0x20) b.append(String.format("\\u%04x", (int) ch));
            else b.append(ch);
        }
        return b.append('"').toString();
    }

    public static void main(String[] args) throws Exception {
        CrmServer crm = new CrmServer(Integer.parseInt(args[0]));
        for (int i = 1; i < args.length; i++) crm.sql(Files.readString(Path.of(args[i])));
        System.out.println("CrmServer listening on 127.0.0.1:" + crm.getPort()
                + " (client: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + crm.getPort() + ")");
        Thread.currentThread().join();
    }
}
