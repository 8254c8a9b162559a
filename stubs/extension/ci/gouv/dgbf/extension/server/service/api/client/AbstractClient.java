// Stand-in for the maker's shared server library (ci.gouv.dgbf.extension), which cannot be had here.
package ci.gouv.dgbf.extension.server.service.api.client;

import ci.gouv.dgbf.extension.server.service.api.response.IdentifiableResponseDto;

import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.Response;

import java.util.function.Supplier;

public abstract class AbstractClient<S> {

    private S service;

    public AbstractClient<S> service(S service) {
        this.service = service;
        return this;
    }

    public S service() {
        return service;
    }

    public static class IdentifiableService {

        private final String identifier;

        public IdentifiableService(AbstractClient<?> client, String identifier) {
            this.identifier = identifier;
        }

        public IdentifiableResponseDto execute(Supplier<Response> supplier) {
            Response response = supplier.get();
            if (response.getStatusInfo().getFamily() == Response.Status.Family.SUCCESSFUL)
                return response.readEntity(IdentifiableResponseDto.class);
            throw new WebApplicationException(identifier + " : " + response.readEntity(String.class), response);
        }
    }
}
