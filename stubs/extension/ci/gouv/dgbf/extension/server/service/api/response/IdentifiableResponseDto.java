// Stand-in for the maker's shared server library (ci.gouv.dgbf.extension), which cannot be had here.
package ci.gouv.dgbf.extension.server.service.api.response;

import java.io.Serializable;

public class IdentifiableResponseDto extends AbstractIdentifiableResponseDto implements Serializable {

}
