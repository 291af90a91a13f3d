// Stands in for LinkedIn's API; its main is the library's example.
package stubs;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayInputStream;
import java.security.SecureRandom;
import java.time.Clock;
import java.util.*;

import org.braledex.http.Handler;
import org.braledex.http.protocol.Response;
import org.braledex.json.JsonValue;
import org.braledex.oauth.clients.linkedin.*;
import org.braledex.util.promise.Promise;

public class LinkedInApi {
    /**
     * Returns a handler for one member holding the given token; it replies with the name for paths
     * ending in /me and with the email for any other path.
     */
    public static Handler member(String token, String name, String email) {
        return (context, request) -> {
            // Map.of rejects null, so a null name or email throws NullPointerException here.
            Object body = request.getUri().getPath().endsWith("/me") ? Map.of("localizedFirstName", name)
                    : Map.of("elements", List.of(Map.of("handle~", Map.of("emailAddress", email))));
            // Compares the whole header, "Bearer " plus the token; a request with no Authorization
            // header throws NullPointerException.
            boolean member = ("Bearer " + token).equals(request.getAuthorization().toString());
            // Callers whose header does not match get no body.
            String entity = member ? new ObjectMapper().valueToTree(body).toString() : "";
            // The promise is always settled and successful; errors are carried only by the 401
            // status.
            return new Promise<>(new Response(member ? 200 : 401, new ByteArrayInputStream(entity.getBytes())), null);
        };
    }

    public static void main(String[] args) throws Exception {
        // The arguments are the token, the name, the email, and then the access token to present;
        // fewer than four throw ArrayIndexOutOfBoundsException.
        LinkedInClient client = new LinkedInClient(member(args[0], args[1], args[2]),
                LinkedInClientConfiguration.linkedinClientConfiguration()
                        .withUserInfoEndpoint("https://api.linkedin.com/v2/me").build(),
                Clock.systemUTC(), new SecureRandom());
        // Prints the merged map when the fourth argument equals the first; otherwise the handler
        // answers 401.
        System.out.println(client.getUserInfo(() -> JsonValue.json(Map.of("access_token", args[3])))
                .getOrThrow().getRawProfile().asMap());
    }
}
