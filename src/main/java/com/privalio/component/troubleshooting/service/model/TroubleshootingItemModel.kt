package com.privalio.component.troubleshooting.service.model

import com.privalio.troubleshooting.model.type.SystemCheckType

/** Troubleshooting item with a title, an optional check type and an optional value.
 */
data class TroubleshootingItemModel(
        var itemTitle: String,
        var itemType: SystemCheckType? = null,
        var itemValue: String? = null
)
