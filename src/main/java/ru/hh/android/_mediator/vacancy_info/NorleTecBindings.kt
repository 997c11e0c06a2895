package ru.hh.android._mediator.vacancy_info

import di.NorleTecDependencies
import toothpick.config.Module
import toothpick.ktp.binding.bind

fun Module.bindNorleTecDeps() {
    bind<NorleTecDependencies>().toClass<NorleTecDepsImpl>().singleton()
}
