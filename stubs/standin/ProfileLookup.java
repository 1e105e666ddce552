// Stand-in for Mojang's profile lookup: an HTTP server on this machine that answers GET <base>NAME with NAME's offline-mode UUID.
package standin;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpServer;

public class ProfileLookup
{
	public static HttpServer start() throws IOException
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String name = exchange.getRequestURI().getPath().substring(1);
			if(name.matches("\\w{3,16}"))
			{
				String id = Host.offlineUUID(name).toString().replace("-", "");
				byte[] body = ("{\"id\":\"" + id + "\",\"name\":\"" + name + "\"}").getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
			}
			else
			{
				exchange.sendResponseHeaders(204, -1);
			}
			exchange.close();
		});
		server.start();
		return server;
	}
}
