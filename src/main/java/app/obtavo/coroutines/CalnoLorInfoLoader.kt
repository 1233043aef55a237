package app.obtavo.coroutines

import app.dravifen.toInfo
import com.jalletia.one.obtavo.db.calnolor.CalnoLorInfoDbEntity
import com.jalletia.one.obtavo.model.CalnoLorInfo2
import com.jalletia.one.obtavo.viewmodel.ObtaVoViewModel

internal class CalnoLorInfoLoader(private val viewModel: ObtaVoViewModel) {
    fun load(dbData: CalnoLorInfoDbEntity): CalnoLorInfo2 {

        viewModel.scope.log { "getActiveCalnoLorApplicationList2: dbData = $dbData" }

        // A null mapping falls back to the dummy sentinel instead of null, and
        // IsCalnoLorInfoSet compares against that sentinel to detect unset info.
        val data = dbData.toInfo() ?: CalnoLorInfo2.dummy

        viewModel.scope.log { "getActiveCalnoLorApplicationList2: data = $data" }

        return data
    }
}
