// Stand-in for the payslip server, which cannot be had here: it checks each request as the server
// would, then answers what period the server would have created, creating none.
package ci.gouv.dgbf.system.payslip.server.stub;

import ci.gouv.dgbf.system.payslip.server.api.PeriodService;

import jakarta.ws.rs.core.Response;

public class PeriodServiceStub implements PeriodService {

    @Override
    public Response create(CreationRequestDto request) {
        return PayslipServiceStub.answer(request, Response.Status.CREATED, new CreationResponseDto(), String.format("Période %s du groupe %s créée"
                , request.getYear(), request.getGroupIdentifier()));
    }
}
