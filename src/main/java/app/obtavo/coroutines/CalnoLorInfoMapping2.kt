package app.obtavo.coroutines

import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDbEntity
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel
import app.dravifen.toInfo

/**
 * A mapper that converts a [CalnoLorInfoDbEntity] into [CalnoLorInfo2].
 *
 * @param viewModel is the view model that is contains operations of FMService.
 */
internal class CalnoLorInfoMapping2(

    private val viewModel: ObtaVoViewModel,

) {

    /**
     * Converts a database entity into [CalnoLorInfo2], falling back to the default value.
     *
     * @param dbData is the database entity to convert.
     *
     * @return [CalnoLorInfo2] built from [dbData], or the default value if none could be built.
     */
    fun map(dbData: CalnoLorInfoDbEntity,): CalnoLorInfo2 = viewModel.scope.run {

        // The entity and the mapped result are both logged, so a DUMMY fallback can be traced back
        // to the entity it came from.
        log { "getActiveCalnoLorApplicationList2: dbData = $dbData" }
        // A null from toInfo becomes DUMMY, so map never returns null. IsNotDefaultInfoPredicate
        // tells this fallback apart from real data.
        val data = dbData.toInfo() ?: CalnoLorInfo2.dummy

        log { "getActiveCalnoLorApplicationList2: data = $data" }

        // As the last expression of run, this is what map returns.
        data
    }
}
