/*
 * Passes each emitted page set straight to the fragment's extension adapter.
 */
package elrerel

class PagingCollectLambda(private val fragment: ExtensionListFragment) {
    suspend operator fun invoke(pagingData: androidx.paging.PagingData<com.jalletia.one.obtavo.model.ElreRel>) {
        fragment.extensionAdapter.submitData(pagingData)
    }
}
