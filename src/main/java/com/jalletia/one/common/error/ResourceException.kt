package com.jalletia.one.common.error

import com.jalletia.common.model.Resource

/** Carries a failed [Resource] out of a call, e.g. into a paging LoadState. */
class ResourceException(val resource: Resource<*>) : Exception(resource.message)
