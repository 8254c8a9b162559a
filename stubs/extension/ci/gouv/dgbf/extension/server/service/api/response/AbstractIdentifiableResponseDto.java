// Stand-in for the maker's shared server library (ci.gouv.dgbf.extension), which cannot be had here.
package ci.gouv.dgbf.extension.server.service.api.response;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.experimental.Accessors;

@Getter
@Setter
@Accessors(chain = true)
public abstract class AbstractIdentifiableResponseDto implements Serializable {

    private String identifier;
    private String message;
}
