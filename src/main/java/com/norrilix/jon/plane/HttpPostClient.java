package com.norrilix.jon.plane;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class HttpPostClient {
	private String url;

	public HttpPostClient(String url) {
		this.url = url;
	}

	public String post() {
		String res = new String();

		HttpParams httpParams = new BasicHttpParams();
		httpParams.setIntParameter("http.socket.timeout", 50000)
				.setIntParameter("http.connection.timeout", 50000)
				.setBooleanParameter("http.connection.stalecheck", true);

		DefaultHttpClient client = new DefaultHttpClient();
		HttpPost method = new HttpPost(this.url);
		HttpResponse response = null;
		client.setParams(httpParams);
		try {
			byte[] bData = "a=a".getBytes();
			ByteArrayEntity entity = new ByteArrayEntity(bData);
			method.setHeader("Content-Type",
					"application/x-www-form-urlencoded");
			method.setEntity(entity);
			response = client.execute(method);
			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode == 200)
				res = EntityUtils.toString(response.getEntity());
		} catch (ClientProtocolException e) {
			res = null;
		} catch (IOException e) {
			res = null;
		} catch (Exception e) {
			res = null;
		}
		return res;
	}
}
