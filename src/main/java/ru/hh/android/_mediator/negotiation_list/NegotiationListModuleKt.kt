package ru.hh.android._mediator.negotiation_list

import obnovex.draft.ObnoVexDraftDao
import obnovex.draft.ObnoVexDraftDaoProvider
import obnovex.draft.ObnoVexDraftDatabase
import obnovex.draft.ObnoVexDraftDatabaseProvider
import ru.hh.applicant.feature.negotiation.list.facade.deps.NegotiationListDeps
import toothpick.config.Module

/**
 * Any request for NegotiationListDeps in this module gets a NegotiationListDepsImpl; the interview
 * review drafts it reads come from one database.
 */
fun Module.bindNegotiationList() {
    bind(NegotiationListDeps::class.java).to(NegotiationListDepsImpl::class.java)
    bind(ObnoVexDraftDatabase::class.java).toProvider(ObnoVexDraftDatabaseProvider::class.java).providesSingleton()
    bind(ObnoVexDraftDao::class.java).toProvider(ObnoVexDraftDaoProvider::class.java).providesSingleton()
}
