/*
 * Manual run that calls both FastDiagnostic entry points against a local server and prints the
 * result count, each DxRespond and then the HTML.
 */
package ca.ralvivio.dx.client.test;

import ca.ralvivio.dx.client.DxRespond;
import ca.ralvivio.dx.client.FastDiagnostic;

import java.util.List;

public class Test {

	public static void main(String[] args) {
		
		String desc = "23, D2, MIGAA, Diabète. Atcd: HTAB, MIGSA, D2SC, IDM, DIABETE TYPE 2, DLP";
		List<DxRespond> fdList = FastDiagnostic.getFastDiagnostic(desc, "fr", "http://127.0.0.1:8080/");
		// A count of zero can also mean the call failed, since errors are only logged.
		System.out.println("Nombre de résultats: " + fdList.size());
		for (DxRespond dx : fdList)
			System.out.println(dx);
		String fdHtml = FastDiagnostic.getFastDiagnosticAsHtml(desc, "fr", "http://127.0.0.1:8080/");
		System.out.println(fdHtml);

	}
	
}
