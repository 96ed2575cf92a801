/*
 * Stand-in for the recharge portal's web API and the bulk-SMS page, which can't be reached here
 * (it answers every page that the app asks for). It listens on 127.0.0.1 and serves what the
 * JVM's proxy settings send it: http requests with the whole URL in the request line, and https
 * ones through CONNECT, on which it speaks TLS with a certificate that keytool makes for the
 * portal's host names. Every answer is computed from its own state (members, recharges, fund
 * transfers, balance requests, complaints, sent SMS), seeded from stubs/portal-data.properties.
 *
 * Run alone:  java stubs/PortalServer.java [port]   (the tests start it in-process)
 */
package stubs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

/**
 * Each accepted connection gets its own daemon thread, which reads only the request line and skips
 * the headers, so any request body goes unread and a page's answer depends only on its path, its
 * query and the stored state. The last path segment, lowercased and stripped of ".aspx", picks the
 * case in answer, and the query keys, lowercased, supply its arguments; a page that matches no
 * case gets a 404. answer runs inside synchronized(this), so the member map, the recharge,
 * transfer and balance-request lists and the sequence counter change under one lock. New records
 * go to the front of their list, so the history pages list the newest first. Each connection
 * serves one request and is then closed.
 */
public class PortalServer implements AutoCloseable {
	static final String HOSTS = "dns:rechargeportal.example,dns:recharge-api.example,dns:recharge-portal.example,dns:recharge.example";
	static final DateTimeFormatter WHEN = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	static final DateTimeFormatter ASKED = DateTimeFormatter.ofPattern("M/d/yyyy");

	static class Member {
		String login, password, name, mid, mobile, circle, active, distributor;
		double balance;
	}

	static class Recharge {
		String orderId, operator, opid, mobile, operatorRef, status = "Success", mid;
		double amount, balanceAfter;
		LocalDateTime when;
		boolean complaint;
	}

	static class Transfer {
		Member from, to;
		double amount, fromBalanceAfter;
		LocalDateTime when;
	}

	static class BalanceRequest {
		String mid, payType, payee, transactionNo, status = "Pending";
		double amount;
		LocalDateTime when;
	}

	final Map<String, Member> members = new TreeMap<>();
	final List<Recharge> recharges = new ArrayList<>();
	final List<Transfer> transfers = new ArrayList<>();
	final List<BalanceRequest> balanceRequests = new ArrayList<>();
	/** Every SMS the portal sent or the bulk-SMS page accepted: {to, text}. */
	public final List<String[]> sentSms = new ArrayList<>();
	final String news;
	final SecureRandom random = new SecureRandom();
	final ServerSocket server;
	final SSLContext tls;
	int sequence = 1000;

	/** Starts a replacement with a fresh state on the port that the JVM's http proxy setting names. */
	public static PortalServer start() throws Exception {
		int port = Integer.parseInt(System.getProperty("http.proxyPort", "18080"));
		String keyStore = System.getProperty("javax.net.ssl.trustStore", "target/portal-tls.jks");
		return new PortalServer(port, new File("stubs/portal-data.properties"), new File(keyStore));
	}

	public static void main(String[] args) throws Exception {
		if (args.length > 0)
			System.setProperty("http.proxyPort", args[0]);
		PortalServer portal = start();
		System.out.println("Portal replacement listening on 127.0.0.1:" + portal.server.getLocalPort());
		Thread.currentThread().join();
	}

	PortalServer(int port, File data, File keyStore) throws Exception {
		Properties seed = new Properties();
		try (Reader in = new InputStreamReader(new FileInputStream(data), StandardCharsets.UTF_8)) {
			seed.load(in);
		}
		for (String key : seed.stringPropertyNames()) {
			if (!key.startsWith("member."))
				continue;
			String[] f = (seed.getProperty(key) + " ").split("\\|", -1);
			Member m = new Member();
			m.login = key.substring("member.".length());
			m.password = f[0].trim();
			m.name = f[1].trim();
			m.mid = f[2].trim();
			m.mobile = f[3].trim();
			m.circle = f[4].trim();
			m.balance = Double.parseDouble(f[5].trim());
			m.active = f[6].trim();
			m.distributor = f[7].trim();
			members.put(m.login, m);
		}
		news = seed.getProperty("news", "");
		tls = tlsContext(keyStore);
		server = new ServerSocket();
		server.setReuseAddress(true);
		server.bind(new java.net.InetSocketAddress(InetAddress.getLoopbackAddress(), port));
		Thread acceptor = new Thread(this::acceptLoop, "portal");
		acceptor.setDaemon(true);
		acceptor.start();
	}

	static SSLContext tlsContext(File keyStore) throws Exception {
		char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
		if (!keyStore.exists()) {
			keyStore.getAbsoluteFile().getParentFile().mkdirs();
			Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
					"-alias", "portal", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
					"-dname", "CN=recharge-api.example", "-ext", "SAN=" + HOSTS, "-keystore", keyStore.getPath(),
					"-storetype", "JKS", "-storepass", new String(pass), "-keypass", new String(pass))
					.inheritIO().start();
			if (keytool.waitFor() != 0)
				throw new IOException("keytool failed");
		}
		KeyStore ks = KeyStore.getInstance("JKS");
		try (InputStream in = new FileInputStream(keyStore)) {
			ks.load(in, pass);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, pass);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(kmf.getKeyManagers(), null, null);
		return context;
	}

	@Override
	public void close() throws IOException {
		server.close();
	}

	void acceptLoop() {
		while (!server.isClosed()) {
			try {
				Socket socket = server.accept();
				Thread t = new Thread(() -> serve(socket), "portal-connection");
				t.setDaemon(true);
				t.start();
			} catch (IOException closed) {
				return;
			}
		}
	}

	void serve(Socket socket) {
		try (Socket s = socket) {
			InputStream in = s.getInputStream();
			String[] request = readHead(in);
			OutputStream out = s.getOutputStream();
			if (request[0].equals("CONNECT")) {
				String host = request[1].split(":")[0];
				out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
				out.flush();
				SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(s, host, s.getPort(), true);
				secure.setUseClientMode(false);
				try (SSLSocket t = secure) {
					String[] inner = readHead(t.getInputStream());
					respond(t.getOutputStream(), URI.create("https://" + host + inner[1]));
				}
			} else {
				respond(out, URI.create(request[1]));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Reads the request line and headers; returns {method, target}. */
	static String[] readHead(InputStream in) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.ISO_8859_1), 1);
		String[] line = reader.readLine().split(" ");
		for (String header = reader.readLine(); header != null && !header.isEmpty(); header = reader.readLine())
			;
		return new String[] { line[0], line[1] };
	}

	void respond(OutputStream out, URI uri) throws IOException {
		String path = uri.getRawPath();
		String page = path.substring(path.lastIndexOf('/') + 1).toLowerCase().replace(".aspx", "");
		Map<String, String> q = new HashMap<>();
		if (uri.getRawQuery() != null)
			for (String pair : uri.getRawQuery().split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					q.put(pair.substring(0, eq).toLowerCase(), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		String body;
		int code = 200;
		synchronized (this) {
			body = answer(page, q);
		}
		if (body == null) {
			code = 404;
			body = "No such page: " + path;
		}
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		out.write(("HTTP/1.1 " + code + (code == 200 ? " OK" : " Not Found") + "\r\nContent-Type: text/plain; charset=utf-8\r\nContent-Length: "
				+ bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
		out.write(bytes);
		out.flush();
	}

	String answer(String page, Map<String, String> q) {
		switch (page) {
		case "api_login": {
			Member m = members.get(q.getOrDefault("username", ""));
			if (m == null || !m.password.equals(q.get("password")))
				return json("status", "Invalid User Name or Password.");
			return json("status", "Success", "name", m.name, "mid", m.mid, "active_status", m.active);
		}
		case "api_bal": {
			Member m = login(q.get("username"), q.get("password"), q.get("mid"));
			return m == null ? json("status", "Failed", "msg", "Invalid login.") : json("balance", money(m.balance));
		}
		case "api_recharge": {
			Member m = login(q.get("username"), q.get("password"), q.get("mid"));
			if (m == null)
				return json("status", "Failed", "msg", "Invalid login.");
			double amount = amount(q.get("amount"));
			String mobile = q.getOrDefault("mobileno", "");
			if (amount <= 0 || mobile.isEmpty())
				return json("status", "Failed", "msg", "Invalid number or amount.");
			if (amount > m.balance)
				return json("status", "Failed", "msg", "Insufficient balance: " + money(m.balance) + ".");
			m.balance -= amount;
			Recharge r = new Recharge();
			r.orderId = "OR" + (++sequence);
			r.operator = q.getOrDefault("mo_op", "");
			r.opid = q.getOrDefault("opid", "");
			r.mobile = mobile;
			r.amount = amount;
			r.when = LocalDateTime.now();
			r.operatorRef = "OP" + (100000 + random.nextInt(900000));
			r.balanceAfter = m.balance;
			r.mid = m.mid;
			recharges.add(0, r);
			return json("status", "Success", "msg", "Recharge of " + money(amount) + " to " + mobile + " (" + r.operator
					+ ") done. Order ID " + r.orderId + ", balance " + money(m.balance) + ".");
		}
		case "api_fundtransfer": {
			Member m = login(q.get("loginid"), q.get("password"), q.get("mid"));
			if (m == null)
				return json("status", "Failed", "msg", "Invalid login.");
			Member to = members.get(q.getOrDefault("tologinid", ""));
			double amount = amount(q.get("amount"));
			if (to == null || to == m)
				return json("status", "Failed", "msg", "Unknown login id " + q.get("tologinid") + ".");
			if (amount <= 0 || amount > m.balance)
				return json("status", "Failed", "msg", "Insufficient balance or invalid amount.");
			m.balance -= amount;
			to.balance += amount;
			Transfer t = new Transfer();
			t.from = m;
			t.to = to;
			t.amount = amount;
			t.fromBalanceAfter = m.balance;
			t.when = LocalDateTime.now();
			transfers.add(0, t);
			return json("status", "Success", "msg", money(amount) + " transferred to " + to.login + ". Balance " + money(m.balance) + ".");
		}
		case "api_transaction": {
			Member m = login(q.get("username"), q.get("password"), q.get("mid"));
			List<String> rows = new ArrayList<>();
			for (Recharge r : recharges)
				if (m != null && r.mid.equals(m.mid) && rows.size() < 100)
					rows.add(json("OrderID", r.orderId, "Operator", r.operator, "Mobileno", r.mobile, "Status", r.status,
							"Amount", money(r.amount), "Date", WHEN.format(r.when), "optid", r.operatorRef, "curbal", money(r.balanceAfter)));
			return array(rows);
		}
		case "api_fundtransaction": {
			Member m = login(q.get("username"), q.get("password"), q.get("mid"));
			boolean made = q.getOrDefault("mode", "").equalsIgnoreCase("FUNDT");
			List<String> rows = new ArrayList<>();
			for (Transfer t : transfers)
				if (m != null && rows.size() < 10 && (made ? t.from : t.to) == m)
					rows.add(made ? json("loginid", t.to.login, "Amount", money(t.amount), "Date", WHEN.format(t.when), "cbalance", money(t.fromBalanceAfter))
							: json("loginid", t.from.login, "Amount", money(t.amount), "Date", WHEN.format(t.when)));
			return array(rows);
		}
		case "api_newjoin": {
			String mobile = q.getOrDefault("mobileno", "");
			for (Member m : members.values())
				if (m.mobile.equals(mobile))
					return json("status", "Failed", "msg", "Mobile number " + mobile + " is already registered.");
			Member m = new Member();
			m.login = "ret" + (members.size() + 1) + mobile.substring(Math.max(0, mobile.length() - 3));
			m.password = String.valueOf(100000 + random.nextInt(900000));
			m.name = q.getOrDefault("name", "") + ", " + q.getOrDefault("address", "");
			m.mid = "RT" + (200000 + (++sequence));
			m.mobile = mobile;
			m.circle = "";
			m.active = "yes";
			m.distributor = "";
			members.put(m.login, m);
			return json("status", "Success", "msg", "Welcome " + q.get("name") + ". Login ID: " + m.login + " Password: " + m.password);
		}
		case "api_changepassword": {
			Member m = login(q.get("loginid"), q.get("password"), q.get("mid"));
			String next = q.getOrDefault("newpassword", "");
			if (m == null)
				return json("status", "Failed", "msg", "Current password is wrong.");
			if (next.isEmpty())
				return json("status", "Failed", "msg", "New password is blank.");
			m.password = next;
			return json("status", "Success", "msg", "Password changed.");
		}
		case "api_2time": {
			Member m = members.get(q.getOrDefault("username", ""));
			for (Recharge r : recharges)
				if (m != null && r.mid.equals(m.mid))
					return "Last recharge: " + r.mobile + " of " + money(r.amount) + " on " + WHEN.format(r.when) + " (" + r.status + ")";
			return "No recharge found.";
		}
		case "api_disputeorderlist": {
			List<String> rows = new ArrayList<>();
			for (Recharge r : recharges)
				if (r.complaint && r.mid.equals(q.get("mid")))
					rows.add(json("msg", "Success", "Operator", r.operator, "circle", circleOf(r.mid), "Mobileno", r.mobile, "Amount", money(r.amount),
							"ondate", WHEN.format(r.when), "curbal", money(r.balanceAfter), "optid", r.operatorRef, "status", "Complaint " + r.status));
			return rows.isEmpty() ? array(List.of(json("msg", "No Data Found"))) : array(rows);
		}
		case "api_forgetpassword": {
			Member m = members.get(q.getOrDefault("username", ""));
			if (m == null || !m.mobile.equals(q.get("mobileno")))
				return json("msg", "User name and mobile number do not match.");
			sentSms.add(new String[] { m.mobile, "Your password is " + m.password });
			return json("msg", "Your password has been sent by SMS to " + m.mobile + ".");
		}
		case "api_news":
			return array(List.of(json("message", news)));
		case "api_balance_memberid": {
			Member m = byMid(q.get("memberid"));
			return m == null ? json("msg", "Member ID " + q.get("memberid") + " Not Found.")
					: json("msg", "Success", "MemberName", m.name, "MobileNo", m.mobile, "WalletAmount", money(m.balance));
		}
		case "api_status_memberid":
		case "api_status_mobileno": {
			boolean byMember = page.endsWith("memberid");
			String key = byMember ? q.getOrDefault("memberid", "") : q.getOrDefault("mobileno", "");
			List<String> rows = new ArrayList<>();
			for (Recharge r : recharges)
				if ((byMember ? r.mid : r.mobile).equals(key) && rows.size() < 100)
					rows.add(json("msg", "Success", "Orderid", r.orderId, "Operator", r.operator, "Circle", circleOf(r.mid), "MobileNo", r.mobile,
							"Amount", money(r.amount), "Date", WHEN.format(r.when), "Curbal", money(r.balanceAfter), "Operatorid", r.operatorRef, "Status", r.status));
			return rows.isEmpty() ? array(List.of(json("msg", "Data Not Found for " + key + "."))) : array(rows);
		}
		case "api_memberlist": {
			List<String> rows = new ArrayList<>();
			for (Member m : members.values())
				if (!m.distributor.isEmpty() && m.distributor.equals(q.get("mid")))
					rows.add(json("RetailerID", m.login, "RetailerName", m.name, "Mobileno", m.mobile, "Currentbalance", money(m.balance)));
			return array(rows);
		}
		case "api_creditwallet": {
			double amount = amount(q.get("amount"));
			if (byMid(q.get("mid")) == null || amount <= 0)
				return json("msg", "Balance request refused: unknown member or invalid amount.");
			BalanceRequest b = new BalanceRequest();
			b.mid = q.get("mid");
			b.payType = q.getOrDefault("paymenttype", "");
			b.payee = q.getOrDefault("payeename", "");
			b.transactionNo = q.getOrDefault("transactionno", "");
			b.amount = amount;
			b.when = LocalDateTime.now();
			balanceRequests.add(0, b);
			return json("msg", "Balance request of " + money(amount) + " (" + b.payType + ", " + b.transactionNo + ") received. Status: Pending.");
		}
		case "api_credittransaction": {
			List<String> rows = new ArrayList<>();
			for (BalanceRequest b : balanceRequests)
				if (b.mid.equals(q.get("mid")))
					rows.add(json("TransactionNO", b.transactionNo, "Paymenttype", b.payType, "Status", b.status, "Amount", money(b.amount),
							"paymentdate", WHEN.format(b.when)));
			return array(rows);
		}
		case "api_disputeorder":
			for (Recharge r : recharges)
				if (r.orderId.equals(q.get("orderid")) && r.mid.equals(q.get("mid"))) {
					r.complaint = true;
					return json("status", "Success", "msg", "Complaint registered for order " + r.orderId + ".");
				}
			return json("status", "Failed", "msg", "Order " + q.get("orderid") + " is not yours.");
		case "api_searchtransaction": {
			Member m = members.get(q.getOrDefault("username", ""));
			List<String> rows = new ArrayList<>();
			try {
				LocalDate from = LocalDate.parse(q.getOrDefault("fromdate", ""), ASKED), to = LocalDate.parse(q.getOrDefault("todate", ""), ASKED);
				String v = q.getOrDefault("mobileno", "");
				for (Recharge r : recharges)
					if (m != null && r.mid.equals(m.mid) && !r.when.toLocalDate().isBefore(from) && !r.when.toLocalDate().isAfter(to)
							&& (v.isEmpty() || r.mobile.equals(v)))
						rows.add(json("Status", r.status, "Date", WHEN.format(r.when), "Amount", money(r.amount), "Operator", r.operator,
								"Mobileno", r.mobile, "optid", r.operatorRef));
			} catch (RuntimeException badDate) {
				return json("status", "Failed", "msg", "Dates must be M/D/YYYY.");
			}
			return array(rows);
		}
		case "sendsms": {
			int accepted = 0;
			for (String to : q.getOrDefault("to", "").split(","))
				if (to.trim().matches("\\d{10}")) {
					sentSms.add(new String[] { to.trim(), q.getOrDefault("text", "") });
					accepted++;
				}
			return accepted + " message(s) accepted for delivery.";
		}
		default:
			return null;
		}
	}

	Member login(String login, String password, String mid) {
		Member m = members.get(login == null ? "" : login);
		return m != null && m.password.equals(password) && m.mid.equals(mid) ? m : null;
	}

	Member byMid(String mid) {
		for (Member m : members.values())
			if (m.mid.equalsIgnoreCase(mid == null ? "" : mid.trim()))
				return m;
		return null;
	}

	String circleOf(String mid) {
		Member m = byMid(mid);
		return m == null ? "" : m.circle;
	}

	static double amount(String text) {
		try {
			return Double.parseDouble(text);
		} catch (RuntimeException e) {
			return -1;
		}
	}

	static String money(double value) {
		return String.format(java.util.Locale.ROOT, "%.2f", value);
	}

	static String json(String... pairs) {
		StringBuilder sb = new StringBuilder("{");
		for (int i = 0; i < pairs.length; i += 2)
			sb.append(i == 0 ? "" : ",").append(quote(pairs[i])).append(':').append(quote(pairs[i + 1]));
		return sb.append('}').toString();
	}

	static String array(List<String> rows) {
		return "[" + String.join(",", rows) + "]";
	}

	static String quote(String s) {
		StringBuilder sb = new StringBuilder("\"");
		for (char c : (s == null ? "" : s).toCharArray())
			sb.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
		return sb.append('"').toString();
	}
}
