// Stand-in for the maker's shared server library (ci.gouv.dgbf.extension), which cannot be had here.
package ci.gouv.dgbf.extension.server.service.api;

public interface SpecificService {

}
