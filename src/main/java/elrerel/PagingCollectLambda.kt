package elrerel

class PagingCollectLambda(private val fragment: ExtensionListFragment) {
    suspend operator fun invoke(pagingData: androidx.paging.PagingData<ElreRel>) {
        // Suspends while this generation is displayed.
        fragment.getExtensionAdapter().submitData(pagingData)
    }
}
