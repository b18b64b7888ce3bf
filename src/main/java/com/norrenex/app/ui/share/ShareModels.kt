package com.norrenex.app.ui.share

import com.norrenex.app.model.share.ShareData as ShareDataModel
import com.norrenex.app.model.share.ShareTemplateDetail as ShareTemplateDetailModel

/**
 * The share models under the parameter names that ShareFragment passes (the models are Java
 * classes, whose constructors take no named or left-out arguments).
 */
internal fun ShareData(
    content: String,
    name: String,
    source: String?,
    avatar: String?,
    articleBody: String?,
    articleCover: String?,
    articleAuthor: String?,
    articleTagsText: String?,
    articleCreateTime: Long,
    articleShareUrl: String?,
): ShareDataModel = ShareDataModel(
    content, name, source, avatar, articleBody, articleCover, articleAuthor, articleTagsText,
    articleCreateTime, articleShareUrl
)

internal fun ShareTemplateDetail(
    footerTextColor: String,
    backgroundColor: String = ShareTemplateDetailModel.DEF_COLOR,
    textColor: String = ShareTemplateDetailModel.DEF_COLOR,
    backgroundRes: Int = 0,
): ShareTemplateDetailModel = ShareTemplateDetailModel(textColor, backgroundColor, footerTextColor, backgroundRes)
