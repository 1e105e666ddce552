/*
 * Looks up a player's UUID by name through an HTTP profile service and returns it in dashed form,
 * or null when the response status is anything but 200.
 */
package me.ElreTo.RCVaults;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import com.google.gson.JsonParser;

public class UUIDFetcher
{
	public static String getUUID(String name) throws IOException
	{
		String api = System.getProperty("rcvaults.uuidApi", "https://api.mojang.com/users/profiles/minecraft/");
		HttpURLConnection connection = (HttpURLConnection) new URL(api + URLEncoder.encode(name, "UTF-8")).openConnection();
		if(connection.getResponseCode() != 200)
		{
			return null;
		}
		Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8");
		String id = new JsonParser().parse(reader).getAsJsonObject().get("id").getAsString();
		reader.close();
		// The id arrives as 32 characters without dashes and is split into groups of 8-4-4-4-12,
		// so 0123456789abcdef0123456789abcdef becomes 01234567-89ab-cdef-0123-456789abcdef.
		return id.replaceFirst("(\\w{8})(\\w{4})(\\w{4})(\\w{4})(\\w{12})", "$1-$2-$3-$4-$5");
	}
}
