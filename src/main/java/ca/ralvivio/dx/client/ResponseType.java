/*
 * Jersey GenericType for a Response, whose Type constructor names the class Jersey hands to
 * ResponseReader, such as DxRespond.class.
 */
package ca.ralvivio.dx.client;

import com.sun.jersey.api.client.GenericType;

import java.lang.reflect.Type;

public class ResponseType<T> extends GenericType<Response<T>> {

	public ResponseType(){}

	public ResponseType(Type genericType) {
		super(genericType);
	} 

}
