/*
 * Jersey body reader that turns every reply into a Response. It reads the whole stream as UTF-8
 * text, parses it as a JSON object, copies html and the error's ind and message, then decodes
 * struct according to its JSON kind. The type Jersey passes in is the class each struct value is
 * decoded as.
 */
package ca.ralvivio.dx.client;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.ext.MessageBodyReader;

public class ResponseReader  implements MessageBodyReader<Object> {

	/**
	 * Accepting every type means this reader claims any entity the client reads.
	 */
	public boolean isReadable(Class<?> type, Type genericType,
			Annotation[] annotations, MediaType mediaType) {
		return true;
	}

	
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Response readFrom(Class<Object> type, Type genericType,
			Annotation[] annotations, MediaType mediaType,
			MultivaluedMap<String, String> httpHeaders, InputStream entityStream)
			throws IOException, WebApplicationException {

		String s = readAsString(entityStream);
		
		JsonParser parser = new JsonParser();
		JsonElement element = parser.parse(s);
		JsonObject object = element.getAsJsonObject();
		Response response = new Response();
		// html
		JsonElement htmlElement = object.get("html");
		if (! htmlElement.isJsonNull())
			response.html = htmlElement.getAsString();
		// Error
		JsonObject error = object.getAsJsonObject("error");
		JsonElement indElement = error.get("ind");
		// A null ind means no error, and storing false keeps the Boolean non-null so
		// processResponse can unbox it.
		if (indElement.isJsonNull())
			response.errorIndicator = false;
		else 
			response.errorIndicator = indElement.getAsBoolean();
		JsonElement messageElement = error.get("message");
		if (! messageElement.isJsonNull())
			response.errorMessage = messageElement.getAsString();
		Gson gson = new Gson();
		JsonElement structElement = object.get("struct");
		// An array yields a List of decoded items, so with type DxRespond.class two array objects
		// become two DxRespond. A single object is decoded directly, and a primitive such as 5 is
		// kept as the string 5.
		if (structElement.isJsonArray()){
			List<Object> list = new ArrayList<>();
			JsonArray jsonArray = structElement.getAsJsonArray();
			for (JsonElement jsonElement : jsonArray){
				list.add (gson.fromJson(jsonElement, type));
			}
			response.struct = list;
		} else  if (structElement.isJsonObject()){
			response.struct = gson.fromJson(structElement, type);
		} else if (structElement.isJsonNull()) {
			response.struct = null;
		} else if (structElement.isJsonPrimitive()){
			response.struct = structElement.getAsString();
		}
		return response;
	}


	/**
	 * Lines are joined without separators, so line breaks are dropped, which leaves JSON outside
	 * strings unchanged.
	 */
	private static String readAsString(InputStream entityStream) throws IOException {
		BufferedReader in = new BufferedReader(new InputStreamReader(entityStream,"UTF-8"));
		String inputLine;
		StringBuilder b = new StringBuilder();
		while ((inputLine = in.readLine()) != null) {
			b.append(inputLine);
		}
		return b.toString();
	}

}
