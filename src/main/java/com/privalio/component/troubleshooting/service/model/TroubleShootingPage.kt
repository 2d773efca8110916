package com.privalio.component.troubleshooting.service.model

import com.privalio.troubleshooting.model.type.CheckCategory

/** Model which contains all information needed to create a troubleshooting options screen
 */
data class TroubleShootingPage(
        val title: String,
        var body: String,
        val imageName: String?,
        val expandTitle: String,
        val actionItems: ArrayList<String>,
        val type: CheckCategory
)
