/*
 * Writes any outgoing request entity as JSON with Gson, encoding it as UTF-8 straight onto the
 * HTTP body stream that the JAX-RS runtime supplies.
 */
package ca.ralvivio.dx.client;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.ext.MessageBodyWriter;

public class RequestWriter implements MessageBodyWriter<Object> {

	public boolean isWriteable(Class<?> type, Type genericType,
			Annotation[] annotations, MediaType mediaType) {
		// Every type and media type is accepted, so this writer claims any entity it is asked
		// about, whatever the Content-Type.
		return true;
	}

	public long getSize(Object t, Class<?> type, Type genericType,
			Annotation[] annotations, MediaType mediaType) {
		// -1 tells JAX-RS that the length is not known before writing.
		return -1;
	}

	public void writeTo(Object t, Class<?> type, Type genericType,
			Annotation[] annotations, MediaType mediaType,
			MultivaluedMap<String, Object> httpHeaders, OutputStream entityStream)
			throws IOException, WebApplicationException {
		Writer out = new OutputStreamWriter(entityStream, "UTF-8");
		// Passing genericType rather than t.getClass() lets Gson keep type arguments such as those
		// of a List.
		new Gson().toJson(t, genericType, out);
		// Flush but do not close: the writer buffers, and the entity stream belongs to the
		// runtime.
		out.flush();
	}

}
