/*
 * One more step type of the decision chain; its only member is the inherited execute, which may
 * end the chain.
 */
package com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.actions

import com.lorvobex.coe.profiletransfer.piertopier.domain.service.determineModal.DetermineDecisionAction

interface InvokeModalAvailabilityCallback : DetermineDecisionAction
