/*
 * Adapts a paged flow of template database rows into a paged flow of models. Each PagingData the
 * upstream emits is mapped row by row through TemplateDbMapper. Entries that came out as EMPTY are
 * filtered out, and the result is forwarded to the downstream collector.
 */
package app.functions

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.map
import com.jalletia.one.polling.db.QuestionnaireTemplateDbEntity
import com.jalletia.one.polling.model.QuestionnaireTemplate
import com.jalletia.one.polling.viewmodel.PollingViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each upstream page of database entities to templates via [TemplateDbMapper]
 * and drops templates equal to [QuestionnaireTemplate.EMPTY].
 */
class TemplatePagingFlow(
    private val upstream: Flow<PagingData<QuestionnaireTemplateDbEntity>>,
    private val viewModel: PollingViewModel
) : Flow<PagingData<QuestionnaireTemplate>> {

    /**
     * Nothing is read until collect is called, and each call starts its own upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<QuestionnaireTemplate>>) {
        upstream.collect(TemplatePagingCollector(collector, viewModel))
    }

    private class TemplatePagingCollector(
        private val collector: FlowCollector<PagingData<QuestionnaireTemplate>>,
        private val viewModel: PollingViewModel
    ) : FlowCollector<PagingData<QuestionnaireTemplateDbEntity>> {

        override suspend fun emit(value: PagingData<QuestionnaireTemplateDbEntity>) {
            // map and filter are lazy and apply as Paging loads rows. A new mapper is created for
            // each row. Rows that fail to parse drop out here because they map to EMPTY.
            val mapped = value.map { TemplateDbMapper(viewModel).map(it) }.filter { it != QuestionnaireTemplate.EMPTY }
            collector.emit(mapped)
        }
    }
}
