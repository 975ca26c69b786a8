/*
 * Request that ceshi runs once on its own thread. It opens an HTTP connection to a fixed URL,
 * reads the response code, and closes the reader and the connection. The response body is not
 * read, and the owner activity is not touched.
 */
package com.example.hg.meishizhuanjia;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

class ServerPingTask implements Runnable {
   final ceshi owner;
   ServerPingTask(ceshi activity){
      owner=activity;

   }

   @Override
   public void run() {
      try {

         URL url = new URL("http://localhost:8080/fasongjsonng/servlet/ss");
         HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
         httpURLConnection.setDoInput(true);
         InputStream inputStream = httpURLConnection.getInputStream();
         InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
         BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
         // Reading the code triggers the request; any error is discarded.
         httpURLConnection.getResponseCode();
         bufferedReader.close();
         httpURLConnection.disconnect();

      } catch (Exception e) {
      }
   }
}
