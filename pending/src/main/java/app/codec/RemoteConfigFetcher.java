/*
 * Keeps an app's identity for fetching remote configuration and opens the HTTP connection for that
 * fetch. The constructor extracts the project number from the app identifier once. openConnection
 * then formats that number into the fetch URL together with a fixed namespace.
 */
package app.codec;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RemoteConfigFetcher {
   /**
    * Accepts identifiers of the form prefix:digits:platform:hex, where platform is android, ios or
    * web. Group 1 holds the digits, e.g. "1:123:android:ab" yields 123.
    */
   public static final Pattern appIdPattern = Pattern.compile("^[^:]+:([0-9]+):(android|ios|web):([0-9a-f]+)");
   public final String appIdentifier;
   public final Context context;
   public final InstallationsClient installations;
   public final String installationId;
   public final String projectNumber;

   public RemoteConfigFetcher(Context context, String appIdentifier, String installationId, InstallationsClient installations) {
      this.context = context;
      this.appIdentifier = appIdentifier;
      this.installationId = installationId;
      // The project number is the first numeric group of the app id.
      Matcher matcher = appIdPattern.matcher(appIdentifier);
      String number;
      // matches() requires the whole string to match, so a non-matching identifier leaves
      // projectNumber null.
      if (matcher.matches()) {
         number = matcher.group(1);
      } else {
         number = null;
      }

      this.projectNumber = number;
      this.installations = installations;
   }

   public final HttpURLConnection openConnection() throws RemoteConfigException {
      try {
         // String.format writes a null projectNumber as the text null.
         URL url = new URL(String.format("https://firebaseremoteconfig.googleapis.com/v1/projects/%s/namespaces/%s:fetch", this.projectNumber, "firebase"));
         // The connection is opened but not yet connected, so the caller configures and runs the
         // request.
         return (HttpURLConnection)url.openConnection();
      } catch (IOException e) {
         // An IOException, including a malformed URL, is rethrown as a RemoteConfigException built
         // from its message.
         throw new RemoteConfigException(e.getMessage());
      }
   }
}
