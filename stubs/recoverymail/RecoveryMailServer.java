package recoverymail;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * Stand-in for the recovery-mail server: "sends" each mail by appending it to an outbox file
 */
public class RecoveryMailServer {
	public static HttpServer start(int port, File outbox) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/verify/forgetpassword.php", exchange -> {
			Map<String, String> form = new HashMap<>();
			for (String field : new Scanner(exchange.getRequestBody()).useDelimiter("\\A").next().split("&"))
				form.put(field.split("=")[0], URLDecoder.decode(field.substring(field.indexOf('=') + 1), "UTF-8"));
			String answer = "Refused";
			if (form.get("email").matches("\\S+@\\S+\\.\\S+") && !form.get("passcode").isEmpty()) {
				try (FileWriter mail = new FileWriter(outbox, true)) {
					mail.write("To: " + form.get("email") + "\nSubject: " + form.get("appname") + "\n\n" + form.get("name") + ", your passcode is "
							+ form.get("passcode") + "\n\n");
				}
				answer = "Message has been sent";
			}
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write(answer.getBytes());
			exchange.close();
		});
		server.start();
		return server;
	}
}
