// Stand-in for the maker's shared server library (ci.gouv.dgbf.extension), which cannot be had here.
package ci.gouv.dgbf.extension.server.service.api.request;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public abstract class AbstractAuditedRequestJsonDto implements Serializable {

    private String auditWho;
    private String auditSession;
}
