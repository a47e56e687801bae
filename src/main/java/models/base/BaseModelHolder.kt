/*
 * Declares a generic abstract holder bound to BaseModel subtypes, with no members.
 */
package models.base

import com.aa.swipe.model.BaseModel

abstract class BaseModelHolder<T : BaseModel>
