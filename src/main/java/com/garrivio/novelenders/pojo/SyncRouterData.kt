/*
 * Carries a routing target, a page-cover flag and an optional payload map as a serializable data
 * class.
 */
package com.garrivio.novelenders.pojo

import java.io.Serializable

data class SyncRouterData(
        var target: String? = null,
        var pageCover: Boolean = false,
        var payload: Map<String, Any>?=null
) : Serializable {

    companion object {
        private val serialVersionUID = 6071856962911292821L
    }

    /**
     * Replaces the data-class default with tab-separated name:value pairs, for example
     * "target:x\tpageCover:false\tpayload:null".
     */
    override fun toString(): String {
        return StringBuffer()
                .append("target:").append(target).append("\t")
                .append("pageCover:").append(pageCover).append("\t")
                .append("payload:").append(payload)
                .toString()
    }
}
